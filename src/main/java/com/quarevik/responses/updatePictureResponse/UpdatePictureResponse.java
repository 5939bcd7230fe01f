/*
 * Reply of updateUserPicture; "data" wraps the stored picture, and getData is null if that key is
 * absent.
 */
package com.quarevik.responses.updatePictureResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a new profile picture.
 */
public class UpdatePictureResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
