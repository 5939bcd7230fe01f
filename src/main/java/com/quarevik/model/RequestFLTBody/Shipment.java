/*
 * Describes the cargo of a truckload booking: industry vertical, item name, description, special
 * instructions, fragility and the vehicles to use. RequestFTLBody holds one of these, and each
 * Vehicle in the list carries its own Hazardous details, so the whole tree serializes as nested
 * JSON.
 */
package com.quarevik.model.RequestFLTBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Shipment implements Serializable
{

    @SerializedName("industryVertical")
    @Expose
    private String industryVertical;
    @SerializedName("itemName")
    @Expose
    private String itemName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("specialInstructions")
    @Expose
    private String specialInstructions;
    /**
     * Boxed Boolean, so a shipment whose fragility was never set leaves the key out of Gson output
     * instead of sending false.
     */
    @SerializedName("isFragile")
    @Expose
    private Boolean isFragile;
    /**
     * Starts null, so without setVehicles or the full constructor no vehicles key is written.
     * getVehicles returns the stored list itself, and edits made by the caller change this
     * shipment.
     */
    @SerializedName("vehicles")
    @Expose
    private List<Vehicle> vehicles = null;
    /**
     * Fixed stamp for Java serialization; Vehicle and Hazardous also implement Serializable, so
     * the whole shipment tree can be serialized together.
     */
    private final static long serialVersionUID = 2942072952919799693L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Shipment() {
    }

    public Shipment(String industryVertical, String itemName, String description, String specialInstructions, Boolean isFragile, List<Vehicle> vehicles) {
        super();
        this.industryVertical = industryVertical;
        this.itemName = itemName;
        this.description = description;
        this.specialInstructions = specialInstructions;
        this.isFragile = isFragile;
        this.vehicles = vehicles;
    }

    public String getIndustryVertical() {
        return industryVertical;
    }

    public void setIndustryVertical(String industryVertical) {
        this.industryVertical = industryVertical;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public Boolean getIsFragile() {
        return isFragile;
    }

    public void setIsFragile(Boolean isFragile) {
        this.isFragile = isFragile;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

}
