/*
 * Retrofit interface for two calls: the trending posts of one category and type in a language, and
 * a post's count update, whose plain-text reply needs a converter that yields String.
 */
package com.application.tamilstatusdp.api;

import com.application.tamilstatusdp.models.TrendCatStatus;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend calls of the detail screens: posts related to one, and a post's counts.
 */
public interface MovieService {

    @GET("status/trending")
    Call<TrendCatStatus> getTrendCatStatus(@Query("cat") int cat, @Query("type") int type, @Query("lang") String lang);

    /** type 0 sets the share count, 1 the like count, 2 adds a report. */
    @FormUrlEncoded
    @POST("status/count")
    Call<String> updateCount(@Field("id") int id, @Field("type") int type, @Field("value") int value);
}
