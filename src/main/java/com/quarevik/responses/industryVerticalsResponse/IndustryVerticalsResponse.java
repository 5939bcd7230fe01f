/*
 * Gson target for the vertical list: the reply's "data" array becomes a list of Datum from this
 * package.
 */
package com.quarevik.responses.industryVerticalsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Industry verticals a shipment can belong to.
 */
public class IndustryVerticalsResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
