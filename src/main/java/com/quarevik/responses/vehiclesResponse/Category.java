/*
 * One vehicle category inside a vehicle type's categories list; three text fields read by Gson.
 */
package com.quarevik.responses.vehiclesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One vehicle category; iconUrl is a path on the server.
 */
public class Category {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept exactly as the server gives it; nothing here joins it to a host.
     */
    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
