/*
 * Holds a hazardous-goods class and division for a truckload booking vehicle, written under
 * underscored JSON keys.
 */
package com.quarevik.model.RequestFLTBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Hazardous implements Serializable
{

    /**
     * These keys carry a leading underscore, unlike the same-named class in FTLPriceEstimateBody,
     * so the two classes cannot be swapped without changing the JSON.
     */
    @SerializedName("_hClass")
    @Expose
    private String hClass;
    @SerializedName("_hDivision")
    @Expose
    private String hDivision;
    private final static long serialVersionUID = 181185295828654730L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Hazardous() {
    }

    public Hazardous(String hClass, String hDivision) {
        super();
        this.hClass = hClass;
        this.hDivision = hDivision;
    }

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
