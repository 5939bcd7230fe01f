/*
 * Reply of updateUserProfile: a message and the updated fields, each read separately, so either
 * can be null while the other is set.
 */
package com.quarevik.responses.updateProfileResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a profile update.
 */
public class UpdateProfileResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
