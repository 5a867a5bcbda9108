/*
 * Retrofit endpoint set in which each method issues a GET to the path passed as @Url, resolved
 * against the creating client's base URL. Each method returns a Call that the caller runs with
 * enqueue or execute. The reply is parsed into the Response class named in its type, and getAbout
 * and getAppInfo both parse into AboutResponse.
 */
package ir.valneno.hamita.Utility;

import ir.valneno.hamita.Response.AboutResponse;
import ir.valneno.hamita.Response.CategoryResponse;
import ir.valneno.hamita.Response.ContactResponse;
import ir.valneno.hamita.Response.DetailsResponse;
import ir.valneno.hamita.Response.ServiceResponse;
import ir.valneno.hamita.Response.SliderResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Call<CategoryResponse> getProduct(@Url String subUrl);
    @GET
    Call<SliderResponse> getSlider(@Url String subUrl);
    @GET
    Call<ServiceResponse> getService(@Url String subUrl);
    @GET
    Call<ContactResponse> getContact(@Url String subUrl);
    @GET
    Call<AboutResponse> getAbout(@Url String subUrl);
    @GET
    Call<DetailsResponse> getDetailsProduct(@Url String subUrl);
    @GET
    Call<AboutResponse> getAppInfo(@Url String subUrl);

}
