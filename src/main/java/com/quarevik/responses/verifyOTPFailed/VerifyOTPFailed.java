/*
 * Body of a refused code; its text sits under "responseMessage", not "message" as in
 * VerifyOTPResponse.
 */
package com.quarevik.responses.verifyOTPFailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of a refused verification code.
 */
public class VerifyOTPFailed {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    public String getResponseMessage() {
        return responseMessage;
    }
}
