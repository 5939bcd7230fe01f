/*
 * Gson target whose single "data" object is read into a Pricing; getData returns null when the
 * reply lacks that key.
 */
package com.quarevik.responses.ftlPriceEstimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Full-truck-load price estimate reply.
 */
public class FTLPriceEstimate {

    @SerializedName("data")
    @Expose
    private Pricing data;

    public Pricing getData() {
        return data;
    }
}
