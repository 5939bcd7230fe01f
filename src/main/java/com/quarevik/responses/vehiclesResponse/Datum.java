/*
 * One vehicle type: an id, a duty class and its nested Category list.
 */
package com.quarevik.responses.vehiclesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One vehicle type with its categories.
 */
public class Datum {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("dutyClass")
    @Expose
    private String dutyClass;
    /**
     * Null, not empty, when the key is absent, so iterate only after a null check.
     */
    @SerializedName("categories")
    @Expose
    private List<Category> categories;

    public String getId() {
        return id;
    }

    public String getDutyClass() {
        return dutyClass;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
