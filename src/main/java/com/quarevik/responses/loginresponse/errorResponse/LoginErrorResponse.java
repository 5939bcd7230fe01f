/*
 * Shape of a refused sign-in body, which differs from LoginResponse: a message plus two
 * verification flags.
 */
package com.quarevik.responses.loginresponse.errorResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of a refused sign-in.
 */
public class LoginErrorResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed Boolean, so a missing key gives null rather than false; unbox only after a null check.
     */
    @SerializedName("emailVerified")
    @Expose
    private Boolean emailVerified;
    @SerializedName("phoneNumberVerified")
    @Expose
    private Boolean phoneNumberVerified;

    public String getMessage() {
        return message;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public Boolean getPhoneNumberVerified() {
        return phoneNumberVerified;
    }
}
