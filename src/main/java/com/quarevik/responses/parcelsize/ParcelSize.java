/*
 * Reply of getParcelSizes in ApiInterface, delivered through an Observable; "data" lists each
 * parcel size.
 */
package com.quarevik.responses.parcelsize;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Parcel sizes.
 */
public class ParcelSize {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
