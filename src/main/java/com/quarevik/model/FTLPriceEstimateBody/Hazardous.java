/*
 * Carries a hazardous-goods class and division as two plain strings for the price-estimate
 * Vehicle, written under the keys hClass and hDivision.
 */
package com.quarevik.model.FTLPriceEstimateBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Hazardous implements Serializable
{

    @SerializedName("hClass")
    @Expose
    private String hClass;
    @SerializedName("hDivision")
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
