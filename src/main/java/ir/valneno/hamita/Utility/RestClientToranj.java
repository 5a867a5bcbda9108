package ir.valneno.hamita.Utility;

/**
 * The same ApiService on the second server, the one that answers us.php about the app.
 */
public class RestClientToranj extends RestClient {

    /**
     * The second server's address, also served by the stand-in server on this machine.
     */
    public static String baseUrl = "http://127.0.0.1:8080/toranj/";

    public RestClientToranj() {
        super(baseUrl);
    }
}
