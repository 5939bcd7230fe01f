/*
 * Describes one vehicle line in a price-estimate request: type and category ids, how many
 * vehicles, optional hazardous details and a special-vehicle string. FTLPriceBody holds a list of
 * these, and Gson maps each field through its @SerializedName key. When Gson is set to honour
 * @Expose, only the annotated fields are written.
 */
package com.quarevik.model.FTLPriceEstimateBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vehicle implements Serializable
{

    @SerializedName("vehicleTypeId")
    @Expose
    private String vehicleTypeId;
    @SerializedName("vehicleCategoryId")
    @Expose
    private String vehicleCategoryId;
    /**
     * Boxed Integer, so an unset count stays null and is left out of the JSON instead of being
     * sent as 0.
     */
    @SerializedName("numberOfVehicles")
    @Expose
    private Integer numberOfVehicles;
    /**
     * Nested Hazardous from this package; it may be left null, and Gson then omits the key by
     * default.
     */
    @SerializedName("hazardous")
    @Expose
    private Hazardous hazardous;
    /**
     * Serialized under the key given here rather than the field name, so renaming the field leaves
     * the JSON unchanged, while editing the key changes it.
     */
    @SerializedName("_specialVehile")
    @Expose
    private String specialVehicle;
    private final static long serialVersionUID = 7895734577912818309L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Vehicle() {
    }

    public Vehicle(String vehicleTypeId, String vehicleCategoryId, Integer numberOfVehicles, Hazardous hazardous, String specialVehicle) {
        super();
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
