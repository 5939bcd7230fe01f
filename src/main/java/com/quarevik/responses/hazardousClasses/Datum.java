/*
 * One entry of the hazardous class list, holding its nested divisions as Division objects built by
 * Gson.
 */
package com.quarevik.responses.hazardousClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One hazardous class with its divisions.
 */
public class Datum {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("className")
    @Expose
    private String className;
    /**
     * Null, not empty, when the reply has no "divisions" key, so callers must check before
     * iterating.
     */
    @SerializedName("divisions")
    @Expose
    private List<Division> divisions;

    public String getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public List<Division> getDivisions() {
        return divisions;
    }
}
