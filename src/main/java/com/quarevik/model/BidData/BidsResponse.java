/*
 * Gson maps the "data" array of a bids reply into BidList objects.
 */
package com.quarevik.model.BidData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bids placed on one booking.
 */
public class BidsResponse {

    @SerializedName("data")
    @Expose
    private List<BidList> data;

    public List<BidList> getData() {
        return data;
    }
}
