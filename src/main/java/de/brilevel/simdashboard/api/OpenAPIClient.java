/*
 * Retrofit service declarations for design search, paged and tag-filtered design lists,
 * single-design lookup, tag lookup, design download and purchase notification. Each method returns
 * a Call that the caller must execute or enqueue.
 */
package de.brilevel.simdashboard.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import de.brilevel.simdashboard.api.objects.Design;
import de.brilevel.simdashboard.api.objects.Designs;
import de.brilevel.simdashboard.api.objects.NotifyPurchasesResult;
import de.brilevel.simdashboard.api.objects.Tags;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import retrofit2.Call;

public interface OpenAPIClient {
    @FormUrlEncoded
    @POST("v2/purchased")
    Call<NotifyPurchasesResult> notifyPurchases(@Field("app") Integer app, @Field("dev") String dev
            , @Field("locale") String locale,
                                               @Field("skus[]") ArrayList<String> skus, @Field("tokens[]") ArrayList<String> tokens);


    @GET("v2/searchdesign")
    Call<Designs> searchDesigns(@Query("text") String searchQuery);

    /**
     * Streaming leaves the body unbuffered, so the caller must read and close the ResponseBody
     * itself.
     */
    @Streaming
    @FormUrlEncoded
    @POST("v2/download/{id}/{versioncode}")
    Call<ResponseBody> downloadDesign(
            @Path(value = "id", encoded = true) Long id,
            @Path(value = "versioncode", encoded = true) Integer version
            , @Field("app") Integer app, @Field("game") Integer game
            , @Field("dev") String dev, @Field("locale") String locale,
            @Field("skus[]") ArrayList<String> skus, @Field("tokens[]") ArrayList<String> tokens);

    @FormUrlEncoded
    @POST("v2/designswtags")
    Call<Designs> getCustomDesigns(
            @Field("page") int page
            , @Field("get_prevs") boolean getPrevs
            , @Field("selected_tags") String selectedTags
            , @Field("app") Integer app
            , @Field("game") Integer game
            , @Field("dev") String dev
            , @Field("locale") String locale
            , @Field("order") int order
    );

    @GET("v2/design/{id}")
    Call<Design> getCustomDesign(@Path(value = "id", encoded = true) String id);

    @GET("v2/gettags")
    Call<Tags> getTags(
            @Query("selected_tags") String selected_tags
    );
}
