/*
 * Holds one pricing line of a full-truck-load estimate: the vehicle request it applies to, a cost
 * per vehicle and a total. All three are read from the JSON or passed to the constructor.
 */
package com.quarevik.responses.ftlPriceEstimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pricing {

    @SerializedName("vehicle")
    @Expose
    private Vehicle vehicle;
    @SerializedName("costPerVehicle")
    @Expose
    private Double costPerVehicle;
    /**
     * Stored as received. Nothing here checks that total equals costPerVehicle times the vehicle
     * count, so callers read whichever figure they need.
     */
    @SerializedName("total")
    @Expose
    private Double total;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Pricing() {
    }

    public Pricing(Vehicle vehicle, Double costPerVehicle, Double total) {
        this.vehicle = vehicle;
        this.costPerVehicle = costPerVehicle;
        this.total = total;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Double getCostPerVehicle() {
        return costPerVehicle;
    }

    public void setCostPerVehicle(Double costPerVehicle) {
        this.costPerVehicle = costPerVehicle;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

}
