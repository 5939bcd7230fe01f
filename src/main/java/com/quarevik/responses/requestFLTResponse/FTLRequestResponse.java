/*
 * Reply type of requestFTL; only the "message" text is read, and Gson ignores any other keys in
 * the body.
 */
package com.quarevik.responses.requestFLTResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a full-truck-load request.
 */
public class FTLRequestResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
