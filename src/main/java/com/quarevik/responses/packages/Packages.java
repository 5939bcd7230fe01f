/*
 * Reply of getPackages in ApiInterface, emitted through an Observable; "data" holds the package
 * sizes as Datum.
 */
package com.quarevik.responses.packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Package sizes for full-truck-load items.
 */
public class Packages {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
