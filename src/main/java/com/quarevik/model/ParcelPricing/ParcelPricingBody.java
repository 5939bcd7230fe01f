/*
 * A request body for a parcel price estimate, set once through the constructor and written out by
 * Gson. It has no getters, so only serialization reads the fields.
 */
package com.quarevik.model.ParcelPricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarevik.model.PricingGeneral.LocationFrom;
import com.quarevik.model.PricingGeneral.LocationTo;
import java.util.List;

/**
 * Body of a parcel price request.
 */
public class ParcelPricingBody {

    @SerializedName("packages")
    @Expose
    private List<Package> packages;
    @SerializedName("crossBorder")
    @Expose
    private Boolean crossBorder;
    @SerializedName("locationFrom")
    @Expose
    private LocationFrom locationFrom;
    @SerializedName("locationTo")
    @Expose
    private LocationTo locationTo;

    /**
     * Stores the references as given. The list is not copied, so later changes to the caller's
     * list show in the body.
     */
    public ParcelPricingBody(List<Package> packages, Boolean crossBorder, LocationFrom locationFrom, LocationTo locationTo) {
        this.packages = packages;
        this.crossBorder = crossBorder;
        this.locationFrom = locationFrom;
        this.locationTo = locationTo;
    }
}
