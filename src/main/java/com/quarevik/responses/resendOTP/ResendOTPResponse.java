/*
 * Reply of resendOTP; only "message" is kept, and it is null when the server sends no such key.
 */
package com.quarevik.responses.resendOTP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a resent verification code.
 */
public class ResendOTPResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
