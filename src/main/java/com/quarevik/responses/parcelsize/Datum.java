/*
 * One parcel size from getParcelSizes, with a name, a description, a mass limit and a list of
 * MaxMeasurement.
 */
package com.quarevik.responses.parcelsize;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One parcel size with its largest mass (kg) and measurements.
 */
public class Datum {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Boxed Double: null when the key is missing, so compare only after a null check.
     */
    @SerializedName("maxMass")
    @Expose
    private Double maxMass;
    /**
     * A JSON array, so one size can carry several measurement sets; nothing here picks one, and
     * the list may be null.
     */
    @SerializedName("maxMeasurements")
    @Expose
    private List<MaxMeasurement> maxMeasurements;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Double getMaxMass() {
        return maxMass;
    }

    public List<MaxMeasurement> getMaxMeasurements() {
        return maxMeasurements;
    }
}
