/*
 * Holds a match result that Gson reads from JSON: a flag plus a Driver.
 */
package com.quarevik.responses.serviceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Matched {

    /**
     * The leading underscore belongs only to the JSON key; the annotation, not the field name,
     * decides which key Gson matches.
     */
    @SerializedName("_driver")
    @Expose
    private Driver driver;
    @SerializedName("isMatched")
    @Expose
    private Boolean isMatched;

    /**
     * No args constructor for use in serialization
     *
     */
    public Matched() {
    }

    /**
     *
     * @param isMatched
     */
    public Matched(Boolean isMatched) {
        // Sets only the flag; the driver stays null until setDriver is called.
        super();
        this.isMatched = isMatched;
    }

    public Boolean getIsMatched() {
        return isMatched;
    }

    public void setIsMatched(Boolean isMatched) {
        this.isMatched = isMatched;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

}
