/*
 * Describes the vehicle part of a full-truck-load price estimate: type and category ids, the
 * number of vehicles, a Hazardous block and a special-vehicle id. Gson fills it through the
 * no-argument constructor, and Pricing embeds it. The five-argument constructor assigns its
 * arguments by position.
 */
package com.quarevik.responses.ftlPriceEstimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehicle {

    @SerializedName("vehicleTypeId")
    @Expose
    private String vehicleTypeId;
    @SerializedName("vehicleCategoryId")
    @Expose
    private String vehicleCategoryId;
    /**
     * This is a boxed Integer, so a missing count stays null, and unboxing it throws
     * NullPointerException.
     */
    @SerializedName("numberOfVehicles")
    @Expose
    private Integer numberOfVehicles;
    /**
     * Null when the JSON has no hazardous key.
     */
    @SerializedName("hazardous")
    @Expose
    private Hazardous hazardous;
    /**
     * The key is matched exactly as written, "_specialVehile". Changing its spelling here would
     * stop the value being read or written under that key.
     */
    @SerializedName("_specialVehile")
    @Expose
    private String specialVehicle;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Vehicle() {
    }

    public Vehicle(String vehicleTypeId, String vehicleCategoryId, Integer numberOfVehicles, Hazardous hazardous, String specialVehicle) {
        this.vehicleTypeId = vehicleTypeId;
        this.vehicleCategoryId = vehicleCategoryId;
        this.numberOfVehicles = numberOfVehicles;
        this.hazardous = hazardous;
        this.specialVehicle = specialVehicle;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getVehicleCategoryId() {
        return vehicleCategoryId;
    }

    public void setVehicleCategoryId(String vehicleCategoryId) {
        this.vehicleCategoryId = vehicleCategoryId;
    }

    public Integer getNumberOfVehicles() {
        return numberOfVehicles;
    }

    public void setNumberOfVehicles(Integer numberOfVehicles) {
        this.numberOfVehicles = numberOfVehicles;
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

}
