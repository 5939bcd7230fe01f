/*
 * A sign-up reply carrying only the server's message text, filled by Gson and null when absent.
 */
package com.quarevik.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-up reply.
 */
public class RegisterResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
