/*
 * Reply type of verifyOTP; only the "message" string is read from the body.
 */
package com.quarevik.responses.verifyOTPresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to an accepted verification code.
 */
public class VerifyOTPResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
