/*
 * One industry vertical as Gson reads it; every field is a String and stays null when its key is
 * absent.
 */
package com.quarevik.responses.industryVerticalsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One industry vertical; iconUrl is a path on the server.
 */
public class Datum {

    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * The key matches the field name, so only this annotation keeps the mapping if the field is
     * renamed.
     */
    @SerializedName("verticalName")
    @Expose
    private String verticalName;
    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;

    public String getId() {
        return id;
    }

    public String getVerticalName() {
        return verticalName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
