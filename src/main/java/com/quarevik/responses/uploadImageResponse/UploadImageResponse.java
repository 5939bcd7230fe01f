/*
 * Reply of uploadImages, delivered through an Observable; "data" holds where the image was stored.
 */
package com.quarevik.responses.uploadImageResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to an uploaded image.
 */
public class UploadImageResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
