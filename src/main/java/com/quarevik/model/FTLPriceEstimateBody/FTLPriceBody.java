/*
 * Holds the body of a full-truckload price estimate: a list of Vehicle entries plus a pickup and a
 * drop-off location, each mapped to a JSON key by Gson's @SerializedName. Callers either pass all
 * three parts to the full constructor, or use the no-args constructor and then the setters, which
 * is also the path Gson takes when it reads JSON.
 */
package com.quarevik.model.FTLPriceEstimateBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarevik.model.PricingGeneral.LocationFrom;
import com.quarevik.model.PricingGeneral.LocationTo;

import java.io.Serializable;
import java.util.List;

public class FTLPriceBody implements Serializable
{

    /**
     * Starts as null, not as an empty list, so a body with no setVehicles call writes no vehicles
     * key, because Gson skips null fields by default.
     */
    @SerializedName("vehicles")
    @Expose
    private List<Vehicle> vehicles = null;
    @SerializedName("locationFrom")
    @Expose
    private LocationFrom locationFrom;
    @SerializedName("locationTo")
    @Expose
    private LocationTo locationTo;
    /**
     * Fixed stamp for Java serialization; changing it stops earlier serialized instances from
     * being read back.
     */
    private final static long serialVersionUID = -2937896283436128365L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public FTLPriceBody() {
    }

    public FTLPriceBody(List<Vehicle> vehicles, LocationFrom locationFrom, LocationTo locationTo) {
        super();
        this.vehicles = vehicles;
        this.locationFrom = locationFrom;
        this.locationTo = locationTo;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    public LocationFrom getLocationFrom() {
        return locationFrom;
    }

    public void setLocationFrom(LocationFrom locationFrom) {
        this.locationFrom = locationFrom;
    }

    public LocationTo getLocationTo() {
        return locationTo;
    }

    public void setLocationTo(LocationTo locationTo) {
        this.locationTo = locationTo;
    }

}
