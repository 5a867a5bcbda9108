package ir.valneno.hamita.Utility;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService of the content server. Every address the fragments ask is relative to
 * baseUrl.
 */
public class RestClient {

    /**
     * The content server's address. It points at the stand-in server on this machine
     * (stubs/server.js); a test points it at its own server.
     */
    public static String baseUrl = "http://127.0.0.1:8080/";

    private final String url;

    public RestClient() {
        this(baseUrl);
    }

    RestClient(String url) {
        this.url = url;
    }

    public ApiService getApiService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }
}
