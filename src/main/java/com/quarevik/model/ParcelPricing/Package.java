/*
 * Describes a parcel for a pricing request: a size name, fragile and hazardous flags, and the
 * number of items. It is built either through the full constructor or through the no-args
 * constructor plus setters.
 */
package com.quarevik.model.ParcelPricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Package {

    @SerializedName("parcelSize")
    @Expose
    private String parcelSize;
    /**
     * The Boolean fields are boxed and stay null until set, and Gson leaves a null flag out of its
     * output by default rather than sending false.
     */
    @SerializedName("isFragile")
    @Expose
    private Boolean isFragile;
    @SerializedName("hazardous")
    @Expose
    private Boolean hazardous;
    /**
     * Boxed Integer for the same reason: an unset count is omitted, not sent as 0.
     */
    @SerializedName("numberOfItems")
    @Expose
    private Integer numberOfItems;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Package() {
    }

    public Package(String parcelSize, Boolean isFragile, Boolean hazardous, Integer numberOfItems) {
        super();
        this.parcelSize = parcelSize;
        this.isFragile = isFragile;
        this.hazardous = hazardous;
        this.numberOfItems = numberOfItems;
    }

    public String getParcelSize() {
        return parcelSize;
    }

    public void setParcelSize(String parcelSize) {
        this.parcelSize = parcelSize;
    }

    public Boolean getIsFragile() {
        return isFragile;
    }

    public void setIsFragile(Boolean isFragile) {
        this.isFragile = isFragile;
    }

    public Boolean getHazardous() {
        return hazardous;
    }

    public void setHazardous(Boolean hazardous) {
        this.hazardous = hazardous;
    }

    public Integer getNumberOfItems() {
        return numberOfItems;
    }

    public void setNumberOfItems(Integer numberOfItems) {
        this.numberOfItems = numberOfItems;
    }

}
