/*
 * Outer sign-in reply; both customerLogin and accessTokenSignIn in ApiInterface return it.
 */
package com.quarevik.responses.loginresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-in reply.
 */
public class LoginResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
