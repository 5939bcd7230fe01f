/*
 * Wraps the value of the "regionName" key as an Object, so Gson may store a String, Double, map or
 * list there.
 */
package com.quarevik.responses.accountResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Region {

    @SerializedName("regionName")
    @Expose
    private Object regionName;

    public Object getRegionName() {
        return regionName;
    }

    public void setRegionName(Object regionName) {
        this.regionName = regionName;
    }

}
