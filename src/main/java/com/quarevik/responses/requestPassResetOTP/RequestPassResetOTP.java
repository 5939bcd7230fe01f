/*
 * Reply of requestPassResetOTP; Gson reads just the "message" string, and any other keys are
 * dropped.
 */
package com.quarevik.responses.requestPassResetOTP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a password-reset code request.
 */
public class RequestPassResetOTP {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
