/*
 * Reply of getVehiclesList; "data" becomes the list of vehicle types as Datum.
 */
package com.quarevik.responses.vehiclesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Vehicle types.
 */
public class VehiclesResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
