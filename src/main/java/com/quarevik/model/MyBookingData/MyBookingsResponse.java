/*
 * Gson maps the reply's "data" object into a Data object.
 */
package com.quarevik.model.MyBookingData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's bookings.
 */
public class MyBookingsResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
