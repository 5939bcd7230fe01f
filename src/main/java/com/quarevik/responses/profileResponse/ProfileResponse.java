/*
 * Reply of getUserProfile; its single "data" object holds the profile fields.
 */
package com.quarevik.responses.profileResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in customer's profile.
 */
public class ProfileResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
