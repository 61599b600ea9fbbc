/*
 * Retrofit service declarations in which each method builds one HTTP call against a complete URL
 * given at call time. Callers pass cookies and user-agent strings per request as headers. Methods
 * typed Call<JsonObject> need a JSON converter registered on the Retrofit instance, while
 * Call<ResponseBody> methods return the raw body for the caller to parse. No request is sent until
 * the caller runs execute() or enqueue() on the returned Call.
 */
package com.application.tamilstatusdp.newpackages.webservices.api;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Field;
import retrofit2.http.Multipart;
import retrofit2.http.PartMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

@Keep
public interface RetrofitApiInterface {
    @GET
    Call<ResponseBody> getFullDetailInfoOfProfile(@Url String fullURL, @Header("Cookie") String cookies);

    /**
     * These fixed headers go out on every call together with the per-call user-agent. The
     * multipart body gets one part for each map entry, named by that entry's key.
     */
    @Headers({
            "accept: application/json, text/plain, /",
            "x-req: 1",
            "client: snaptik",
            "z: snaptik.tiktokvideodownloader.savetiktokvideo.nowatermark",
            "Host: api.downloadtiktokvideos.com",
            "randomid: 28"
    })
    @Multipart
    @POST
    Call<ResponseBody> getTikVideoApi(@Url String fullURL, @Header("user-agent") String token,
                                      @PartMap Map<String, RequestBody> stringRequestBodyMap);

    /**
     * The single value is sent as the form-encoded field tiktokurl in the POST body.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> getTikResponse(@Url String mainUrl, @Field("tiktokurl") String val);

    /**
     * The response body is parsed directly into a JsonObject, so a body that is not JSON fails in
     * the converter rather than reaching the caller as text.
     */
    @GET
    Call<JsonObject> getsnackvideoresult (@Url String fullURL);

    @GET
    Call<ResponseBody> getTikVideoobj(@Url String fullURL, @Header("User-Agent") String token);

    @GET
    Call<ResponseBody> getTikVideoResponse(@Url String fullURL, @Header("User-Agent") String token, @Header("Cookie") String cookie);

    /**
     * Sends a bare GET with no extra headers and returns the raw body.
     */
    @GET
    Call<ResponseBody> getMainResponse(@Url String mainurl);

    @GET
    Call<JsonObject> getInstagramProfileDataAllImagesAndVideosBulk(@Url String fullURL, @Header("Cookie") String cookies, @Header("User-Agent") String userAgent);

    @GET
    Call<JsonObject> getInstagramDataNoCookie(@Url String fullURL, @Header("Cookie") String token);

    @GET
    Call<JsonObject> getInstagramData(@Url String fullURL, @Header("Cookie") String cookies, @Header("User-Agent") String userAgent);

    @GET
    Call<JsonObject> getInstagramProfileDataBulk(@Url String fullURL, @Header("Cookie") String cookies, @Header("User-Agent") String userAgent);
    @GET
    Call<JsonObject> getInstagramSearchResults(@Url String fullURL, @Header("Cookie") String cookies, @Header("User-Agent") String userAgent);

    /**
     * Declares no body parameter, so only the URL and the two headers are sent with this POST.
     */
    @POST
    Call<JsonObject> getInstagramSearchResultsPost(@Url String fullURL, @Header("Cookie") String cookies, @Header("User-Agent") String userAgent);


}
