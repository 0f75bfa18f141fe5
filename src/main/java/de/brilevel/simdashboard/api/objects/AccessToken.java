/*
 * Holds the fields Gson reads from an OAuth token response: access token, token type and refresh
 * token. Client ID and secret are set only in code. They carry no @Expose, so a Gson instance that
 * requires @Expose neither reads nor writes them.
 */
package de.brilevel.simdashboard.api.objects;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Helper Class to process an OAuth token response
 */
public class AccessToken {
    public AccessToken() {
    }

    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("token_type")
    private String tokenType;
    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;
    private String clientID;
    private String clientSecret;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * A token is usable once it carries an access token and its type.
     */
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so a response that lacks either field or
        // sends it empty is invalid; the refresh token is not checked.
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(tokenType);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
