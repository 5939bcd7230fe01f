/*
 * Drop-off latitude and longitude sent as lat and lng; only the constructor sets them and, lacking
 * getters, only Gson reads them, null values included.
 */
package com.quarevik.model.PricingGeneral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Drop-off coordinates for a price request.
 */
public class LocationTo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;

    public LocationTo(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
