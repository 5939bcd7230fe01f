/*
 * Holds the cross-border part of a response as Gson reads it: two Boolean flags and a document
 * link of open type, filled by reflection after the no-args constructor runs.
 */
package com.quarevik.responses.serviceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrossBorder {

    @SerializedName("isCrossBorder")
    @Expose
    private Boolean isCrossBorder;
    @SerializedName("requiresClearance")
    @Expose
    private Boolean requiresClearance;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON value: a string stays a String,
     * an object becomes a map, and null stays null. Callers must check the type before casting.
     */
    @SerializedName("clearanceDocUrl")
    @Expose
    private Object clearanceDocUrl;

    /**
     * No args constructor for use in serialization
     *
     */
    public CrossBorder() {
    }

    /**
     *
     * @param requiresClearance
     * @param clearanceDocUrl
     * @param isCrossBorder
     */
    public CrossBorder(Boolean isCrossBorder, Boolean requiresClearance, Object clearanceDocUrl) {
        super();
        this.isCrossBorder = isCrossBorder;
        this.requiresClearance = requiresClearance;
        this.clearanceDocUrl = clearanceDocUrl;
    }

    public Boolean getIsCrossBorder() {
        return isCrossBorder;
    }

    public void setIsCrossBorder(Boolean isCrossBorder) {
        this.isCrossBorder = isCrossBorder;
    }

    public Boolean getRequiresClearance() {
        return requiresClearance;
    }

    public void setRequiresClearance(Boolean requiresClearance) {
        this.requiresClearance = requiresClearance;
    }

    public Object getClearanceDocUrl() {
        return clearanceDocUrl;
    }

    public void setClearanceDocUrl(Object clearanceDocUrl) {
        this.clearanceDocUrl = clearanceDocUrl;
    }

}
