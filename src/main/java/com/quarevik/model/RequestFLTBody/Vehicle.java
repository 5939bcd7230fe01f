/*
 * Describes one vehicle line in a truckload booking: type, category, optional hazardous details, a
 * special-vehicle string and a count. Unlike the price-estimate Vehicle, type and category are
 * sent under underscored keys without an Id suffix, so the two classes produce different JSON for
 * similar data.
 */
package com.quarevik.model.RequestFLTBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vehicle implements Serializable
{

    @SerializedName("_vehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("_vehicleCategory")
    @Expose
    private String vehicleCategory;
    /**
     * Uses the Hazardous from this package, whose keys are _hClass and _hDivision.
     */
    @SerializedName("hazardous")
    @Expose
    private Hazardous hazardous;
    @SerializedName("_specialVehicle")
    @Expose
    private String specialVehicle;
    /**
     * Boxed Integer, so an unset count is omitted by Gson rather than sent as 0.
     */
    @SerializedName("numberOfVehicles")
    @Expose
    private Integer numberOfVehicles;
    private final static long serialVersionUID = -7992331277326091227L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Vehicle() {
    }

    /**
     * The argument order puts hazardous before specialVehicle and the count last, unlike the
     * price-estimate Vehicle, so check the order at each call.
     */
    public Vehicle(String vehicleType, String vehicleCategory, Hazardous hazardous, String specialVehicle, Integer numberOfVehicles) {
        super();
        this.vehicleType = vehicleType;
        this.vehicleCategory = vehicleCategory;
        this.hazardous = hazardous;
        this.specialVehicle = specialVehicle;
        this.numberOfVehicles = numberOfVehicles;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleCategory() {
        return vehicleCategory;
    }

    public void setVehicleCategory(String vehicleCategory) {
        this.vehicleCategory = vehicleCategory;
    }

    public Hazardous getHazardous() {
        return hazardous;
    }

    public void setHazardous(Hazardous hazardous) {
        this.hazardous = hazardous;
    }

    public String getSpecialVehicle() {
        return specialVehicle;
    }

    public void setSpecialVehicle(String specialVehicle) {
        this.specialVehicle = specialVehicle;
    }

    public Integer getNumberOfVehicles() {
        return numberOfVehicles;
    }

    public void setNumberOfVehicles(Integer numberOfVehicles) {
        this.numberOfVehicles = numberOfVehicles;
    }

}
