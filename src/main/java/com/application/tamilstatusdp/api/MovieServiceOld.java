/*
 * Retrofit interface in which each method becomes one request to the path in its annotation,
 * relative to the base address. @Query parameters go into the address, and @Field parameters are
 * sent as a form body. Reads come back as JSON that Gson maps into the model types, String replies
 * are read as plain text, and ResponseBody replies are left unparsed.
 */
package com.application.tamilstatusdp.api;

import com.application.tamilstatusdp.fact.AllFacts;
import com.application.tamilstatusdp.models.AllCat;
import com.application.tamilstatusdp.models.AllMainStatus;
import com.application.tamilstatusdp.models.AllStatusNew;
import com.application.tamilstatusdp.models.AllStatusRecent;
import com.application.tamilstatusdp.models.UserDetail;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's backend: feeds of text, image and video posts, categories, users and their follows,
 * counts, reports and new posts. Count and follow replies are plain text.
 */
public interface MovieServiceOld {

    /**
     * The "status" overloads differ only in which filters they send, since Retrofit adds just the
     * declared queries; getOwnStatusNew(2) asks for page 2 with no premium, type or category
     * filter.
     */
    @GET("status")
    Call<AllMainStatus> getOwnStatusNew(@Query("page") int page);

    @GET("status")
    Call<AllMainStatus> getOwnStatusNew(@Query("page") int page, @Query("premium") int premium);

    @GET("status")
    Call<AllMainStatus> getOwnStatusNew(@Query("page") int page, @Query("premium") int premium, @Query("type") int type);

    @GET("status")
    Call<AllMainStatus> getOwnStatusNew(@Query("page") int page, @Query("premium") int premium, @Query("type") int type,
                                        @Query("cat") int cat);

    /**
     * Named apart from getOwnStatusNew because (page, cat) and (page, premium) are both two ints
     * and cannot overload; for the same reason, the three-int (page, premium, cat) and
     * getOwnStatusNewType also need their own names.
     */
    @GET("status")
    Call<AllMainStatus> getOwnStatusNewCat(@Query("page") int page, @Query("cat") int cat);

    @GET("status")
    Call<AllMainStatus> getOwnStatusNewCat(@Query("page") int page, @Query("premium") int premium, @Query("cat") int cat);

    @GET("status")
    Call<AllMainStatus> getOwnStatusNewType(@Query("page") int page, @Query("type") int type);

    @GET("status")
    Call<AllMainStatus> getOwnStatusNewTypeCat(@Query("page") int page, @Query("type") int type, @Query("cat") int cat);

    @GET("status/users")
    Call<AllMainStatus> getMainImagesUser(@Query("page") int page, @Query("key") String key);

    /**
     * The Uid variants send the same request to status/users with a uid query added.
     */
    @GET("status/users")
    Call<AllMainStatus> getMainImagesUserUid(@Query("page") int page, @Query("uid") String uid, @Query("key") String key);

    @GET("status/users")
    Call<AllMainStatus> getCatStatusUser(@Query("page") int page, @Query("type") int type, @Query("cat") int cat,
                                         @Query("key") String key);

    @GET("status/users")
    Call<AllMainStatus> getCatStatusUserUid(@Query("page") int page, @Query("type") int type, @Query("cat") int cat,
                                            @Query("uid") String uid, @Query("key") String key);

    @GET("status/following")
    Call<AllMainStatus> getUserFollowingStaus(@Query("page") int page, @Query("uid") String uid, @Query("key") String key);

    @GET("status/user")
    Call<AllMainStatus> getUserStaus(@Query("page") int page, @Query("uid") String uid);

    /**
     * VideoActivity reads this feed page by page, passing the language from UserStatus.getLang.
     */
    @GET("video")
    Call<AllMainStatus> getVideo(@Query("page") int page, @Query("lang") String lang);

    @GET("video")
    Call<AllMainStatus> getCatVideo(@Query("page") int page, @Query("cat") int cat, @Query("lang") String lang);

    @GET("video/user")
    Call<AllMainStatus> getUserVideo(@Query("page") int page, @Query("uid") String uid);

    /**
     * Takes no parameters, so the whole category list arrives in one reply.
     */
    @GET("categories")
    Call<AllCat> getAllCat();

    @GET("home")
    Call<AllStatusNew> firstCallNew(@Query("key") String key);

    @GET("status/recent")
    Call<AllStatusRecent> recentCall(@Query("last") int lastIndex, @Query("skip") int lastSked, @Query("key") String key);

    @GET("facts")
    Call<AllFacts> getFacts(@Query("page") int page);

    /** what 0 the user's followers, 1 the users they follow. */
    @GET("user/follows")
    Call<java.util.List<UserDetail>> getFollows(@Query("uid") String uid, @Query("what") int what);

    @GET("user")
    Call<UserDetail> userDetails(@Query("uid") String uid, @Query("type") int type);

    /** type 0 sets the share count, 1 the like count, 2 adds a report. */
    @FormUrlEncoded
    @POST("status/count")
    Call<String> updateCount(@Field("id") int id, @Field("type") int type, @Field("value") int value);

    /**
     * The video counterpart of updateCount, sending the same three fields to video/count.
     */
    @FormUrlEncoded
    @POST("video/count")
    Call<String> updateVideoCount(@Field("id") int id, @Field("type") int type, @Field("value") int value);

    /** follow 0 follows, 1 unfollows. */
    @FormUrlEncoded
    @POST("user/follow")
    Call<String> updateFollow(@Field("uid") String followedUid, @Field("follower") String followerUid, @Field("follow") int follow);

    @FormUrlEncoded
    @POST("status/report")
    Call<ResponseBody> updateReport(@Field("id") int id, @Field("reason") int reason, @Field("count") int count,
                                    @Field("details") String details);

    @FormUrlEncoded
    @POST("user/report")
    Call<ResponseBody> userReport(@Field("uid") String uid, @Field("reason") int reason, @Field("count") int count,
                                  @Field("details") String details);

    @FormUrlEncoded
    @POST("user/report")
    Call<ResponseBody> reportUser(@Field("uid") String uid, @Field("reason") int reason, @Field("details") String details);

    @FormUrlEncoded
    @POST("user/report")
    Call<ResponseBody> reportProfileUser(@Field("from") String fromUid, @Field("uid") String uid, @Field("reason") int reason,
                                         @Field("details") String details);

    @FormUrlEncoded
    @POST("status/delete")
    Call<ResponseBody> deletePostImage(@Field("id") int id, @Field("type") int type);

    @FormUrlEncoded
    @POST("video/delete")
    Call<ResponseBody> deletePostVideo(@Field("id") int id, @Field("type") int type);

    @FormUrlEncoded
    @POST("status/post")
    Call<ResponseBody> postStatus(@Field("cat") int cat, @Field("type") int type, @Field("uid") String uid,
                                  @Field("status") String status);

    @FormUrlEncoded
    @POST("video/post")
    Call<ResponseBody> postVideo(@Field("cat") int cat, @Field("type") int type, @Field("uid") String uid,
                                 @Field("video") String video, @Field("vimage") String vimage, @Field("time") String time);

    /** image is the new photo, Base64-encoded. */
    @FormUrlEncoded
    @POST("user/update")
    Call<ResponseBody> userAddImage(@Field("image") String image, @Field("name") String name, @Field("uid") String uid,
                                    @Field("mobile") String mobile, @Field("ustatus") String ustatus,
                                    @Field("imgchange") String imgchange, @Field("fcm") String fcm);

    /** image is the kept photo's address. */
    @FormUrlEncoded
    @POST("user/update")
    Call<ResponseBody> userAddPlain(@Field("name") String name, @Field("uid") String uid, @Field("mobile") String mobile,
                                    @Field("ustatus") String ustatus, @Field("imgchange") String imgchange,
                                    @Field("image") String image, @Field("fcm") String fcm);
}
