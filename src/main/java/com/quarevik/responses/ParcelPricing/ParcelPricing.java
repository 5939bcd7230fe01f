/*
 * A Gson reply for a parcel price estimate; getData returns null when the reply has no data key.
 */
package com.quarevik.responses.ParcelPricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcel price estimate reply.
 */
public class ParcelPricing {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
