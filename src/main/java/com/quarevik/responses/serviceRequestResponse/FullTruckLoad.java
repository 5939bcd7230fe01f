/*
 * Holds full-truck-load details that Gson reads from JSON: a fragility flag, a list of vehicles of
 * open type and an item name.
 */
package com.quarevik.responses.serviceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FullTruckLoad {

    @SerializedName("isFragile")
    @Expose
    private Boolean isFragile;
    /**
     * Gson builds each element from its JSON shape, so an object arrives as a map and a number as
     * a Double. If the key is absent, the list stays null rather than empty.
     */
    @SerializedName("vehicles")
    @Expose
    private List<Object> vehicles = null;
    @SerializedName("itemName")
    @Expose
    private String itemName;

    /**
     * No args constructor for use in serialization
     *
     */
    public FullTruckLoad() {
    }

    /**
     *
     * @param isFragile
     * @param vehicles
     */
    public FullTruckLoad(Boolean isFragile, List<Object> vehicles) {
        super();
        this.isFragile = isFragile;
        this.vehicles = vehicles;
    }

    public Boolean getIsFragile() {
        return isFragile;
    }

    public void setIsFragile(Boolean isFragile) {
        this.isFragile = isFragile;
    }

    public List<Object> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<Object> vehicles) {
        this.vehicles = vehicles;
    }

    public String getItemName() {
        return itemName;
    }

}
