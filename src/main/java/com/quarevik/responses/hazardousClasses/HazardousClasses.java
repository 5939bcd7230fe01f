/*
 * Top of the hazardous class reply: "data" holds the list of Datum, each with its own divisions.
 */
package com.quarevik.responses.hazardousClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Hazardous goods classes.
 */
public class HazardousClasses {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
