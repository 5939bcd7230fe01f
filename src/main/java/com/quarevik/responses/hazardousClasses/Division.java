/*
 * Leaf of the hazardous class tree: each Division sits inside a Datum's divisions list and carries
 * only text.
 */
package com.quarevik.responses.hazardousClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One division of a hazardous class, e.g. "1.1".
 */
public class Division {

    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * A String keeps the code exactly as sent; a numeric type would read "1.10" and "1.1" as the
     * same value.
     */
    @SerializedName("division")
    @Expose
    private String division;
    @SerializedName("description")
    @Expose
    private String description;

    public String getId() {
        return id;
    }

    public String getDivision() {
        return division;
    }

    public String getDescription() {
        return description;
    }
}
