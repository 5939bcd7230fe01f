package com.quarevik.responses.uploadImageResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the image is stored: a path on the server, starting with "/".
 */
public class Data {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
