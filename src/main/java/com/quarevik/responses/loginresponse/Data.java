/*
 * Payload of LoginResponse: the token string and the list of Claim pairs, both filled by Gson and
 * null when absent.
 */
package com.quarevik.responses.loginresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The access token and the user's claims.
 */
public class Data {

    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("claims")
    @Expose
    private List<Claim> claims;

    public String getAccessToken() {
        return accessToken;
    }

    public List<Claim> getClaims() {
        return claims;
    }
}
