package com.quarevik.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's error body, {"message": "..."}; also carries the app's own text for failures
 * that never reached the server.
 */
public class StandardResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public StandardResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
