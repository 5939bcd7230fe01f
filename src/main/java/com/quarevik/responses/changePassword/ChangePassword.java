/*
 * A change-password reply reduced to the server's message; getMessage returns null if the reply
 * omits it.
 */
package com.quarevik.responses.changePassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Change-password reply.
 */
public class ChangePassword {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
