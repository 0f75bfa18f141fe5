/*
 * Retrofit service declarations for the user's designs, purchases, account, login, upload and
 * access tokens; each method returns a Call that the caller must execute or enqueue. Form-encoded
 * methods send their arguments as form fields, and the list fields named with "[]" send one
 * repeated field per list element. The two "token" methods post a client id and secret with a
 * caller-supplied grant_type: one with username and password, the other with a refresh token, both
 * returning an AccessToken. Most v2 calls carry the same app, dev and locale fields.
 */
package de.brilevel.simdashboard.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import de.brilevel.simdashboard.api.objects.AccessToken;
import de.brilevel.simdashboard.api.objects.Account;
import de.brilevel.simdashboard.api.objects.AddPurchasesResult;
import de.brilevel.simdashboard.api.objects.DeleteMyAccountResult;
import de.brilevel.simdashboard.api.objects.Design;
import de.brilevel.simdashboard.api.objects.Designs;
import de.brilevel.simdashboard.api.objects.Login;
import de.brilevel.simdashboard.api.objects.QRData;
import de.brilevel.simdashboard.api.objects.SimpleResult;
import de.brilevel.simdashboard.api.objects.UploadResult;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public interface AuthenticatedAPIClient {
    @GET("v2/mydesigns")
    Call<Designs> getMyDesigns();

    @FormUrlEncoded
    @POST("v2/addpurchases")
    Call<AddPurchasesResult> addPurchases(@Field("app") Integer app, @Field("dev") String dev
            , @Field("locale") String locale, @Field("skus[]") ArrayList<String> skus, @Field("tokens[]") ArrayList<String> tokens);

    @FormUrlEncoded
    @POST("v2/syncpurchases")
    Call<SimpleResult> syncPurchases(@Field("app") Integer app, @Field("dev") String dev
            , @Field("locale") String locale, @Field("skus[]") ArrayList<String> skus
            , @Field("tokens[]") ArrayList<String> tokens);

    @FormUrlEncoded
    @POST("v2/myaccount")
    Call<Account> getMyAccount(@Field("app") Integer app, @Field("dev") String dev
            , @Field("locale") String locale, @Field("skus[]") ArrayList<String> skus
            , @Field("tokens[]") ArrayList<String> tokens);

    /**
     * A POST with no body; only the request path and headers reach the server.
     */
    @POST("v2/deletemyaccount")
    Call<DeleteMyAccountResult> deleteMyAccount();

    /**
     * Same path as getRefreshAccessToken; the fields sent and the grantType value select the kind
     * of token request.
     */
    @FormUrlEncoded
    @POST("token")
    Call<AccessToken> authorize(@Field("client_id") String clientid
            , @Field("client_secret") String clientsecret, @Field("username") String username
            , @Field("password") String password, @Field("grant_type") String grantType
    );

    @FormUrlEncoded
    @POST("token")
    Call<AccessToken> getRefreshAccessToken(@Field("client_id") String clientid
            , @Field("client_secret") String clientsecret, @Field("refresh_token") String refreshtoken
            , @Field("grant_type") String grantType
    );

    @FormUrlEncoded
    @POST("v2/login")
    Call<Login> login(
            @Field("app") Integer app
            , @Field("dev") String dev
            , @Field("auto") Boolean auto
            , @Field("locale") String locale
    );

    /**
     * Multipart upload: design info, update flag, ids and QR data go through the configured
     * converter as named parts, while each element of files is a complete part with its own name
     * and headers.
     */
    @Multipart
    @POST("v2/upload")
    Call<UploadResult> uploadMultipleFilesDynamic(
            @Part("info") Design info,
            @Part("update") Boolean update,
            @Part("app") Integer app
            , @Part("game") Integer game
            , @Part("dev") String dev
            , @Part("locale") String locale
            , @Part("qrdata") QRData qrData
            , @Part List<MultipartBody.Part> files
    );
}
