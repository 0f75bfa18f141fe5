package de.brilevel.simdashboard.api;

import B3.c_2;
import B3.e_2;
import B3.f_2;
import B3.l_2;
import B3.o_2;
import B3.q_2;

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

import i3.w_2;

import java.util.ArrayList;
import java.util.List;

import z3.b_2;

/**
 * Parameter names are the wire field names. The "[]" suffix in "skus[]" and "tokens[]" is part of
 * the key and must be kept.
 */
public interface AuthenticatedAPIClient {
    @f_2("v2/mydesigns")
    b_2<Designs> getMyDesigns();

    @e_2
    @o_2("v2/addpurchases")
    b_2<AddPurchasesResult> addPurchases(@c_2("app") Integer app, @c_2("dev") String dev
            , @c_2("locale") String locale, @c_2("skus[]") ArrayList<String> skus, @c_2("tokens[]") ArrayList<String> tokens);

    @e_2
    @o_2("v2/syncpurchases")
    b_2<SimpleResult> syncPurchases(@c_2("app") Integer app, @c_2("dev") String dev
            , @c_2("locale") String locale, @c_2("skus[]") ArrayList<String> skus
            , @c_2("tokens[]") ArrayList<String> tokens);

    /**
     * Sends the same fields as syncPurchases.
     */
    @e_2
    @o_2("v2/myaccount")
    b_2<Account> getMyAccount(@c_2("app") Integer app, @c_2("dev") String dev
            , @c_2("locale") String locale, @c_2("skus[]") ArrayList<String> skus
            , @c_2("tokens[]") ArrayList<String> tokens);

    /**
     * Like getMyDesigns, this takes no parameters.
     */
    @o_2("v2/deletemyaccount")
    b_2<DeleteMyAccountResult> deleteMyAccount();

    /**
     * Shares the "token" path with getRefreshAccessToken. This call carries username and password,
     * the other a refresh_token, each with its own grant_type value.
     */
    @e_2
    @o_2("token")
    b_2<AccessToken> authorize(@c_2("client_id") String clientid
            , @c_2("client_secret") String clientsecret, @c_2("username") String username
            , @c_2("password") String password, @c_2("grant_type") String grantType
    );

    @e_2
    @o_2("token")
    b_2<AccessToken> getRefreshAccessToken(@c_2("client_id") String clientid
            , @c_2("client_secret") String clientsecret, @c_2("refresh_token") String refreshtoken
            , @c_2("grant_type") String grantType
    );

    @e_2
    @o_2("v2/login")
    b_2<Login> login(
            @c_2("app") Integer app
            , @c_2("dev") String dev
            , @c_2("auto") Boolean auto
            , @c_2("locale") String locale
    );

    /**
     * Unlike the other parts, files carries no name.
     */
    @l_2
    @o_2("v2/upload")
    b_2<UploadResult> uploadMultipleFilesDynamic(
            @q_2("info") Design info,
            @q_2("update") Boolean update,
            @q_2("app") Integer app
            , @q_2("game") Integer game
            , @q_2("dev") String dev
            , @q_2("locale") String locale
            , @q_2("qrdata") QRData qrData
            , @q_2 List<w_2.b_2> files
    );
}
