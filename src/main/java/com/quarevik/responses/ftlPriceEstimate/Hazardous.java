/*
 * Holds the hazard class and division strings of a vehicle in a full-truck-load price estimate.
 * They are read from the JSON keys hClass and hDivision or set through the two-argument
 * constructor.
 */
package com.quarevik.responses.ftlPriceEstimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hazardous {

    @SerializedName("hClass")
    @Expose
    private String hClass;
    @SerializedName("hDivision")
    @Expose
    private String hDivision;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Hazardous() {
    }

    public Hazardous(String hClass, String hDivision) {
        this.hClass = hClass;
        this.hDivision = hDivision;
    }

    /**
     * Gson reads and writes the fields directly, so these getter names do not affect the JSON
     * keys.
     */
    public String getHClass() {
        return hClass;
    }

    public void setHClass(String hClass) {
        this.hClass = hClass;
    }

    public String getHDivision() {
        return hDivision;
    }

    public void setHDivision(String hDivision) {
        this.hDivision = hDivision;
    }

}
