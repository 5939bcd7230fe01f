/*
 * Holds driver details from a change-password response: a Boolean isDriver flag and two license
 * fields typed as Object, each read from the JSON key named in its @SerializedName.
 */
package com.quarevik.responses.changePassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Driver {

    @SerializedName("isDriver")
    @Expose
    private Boolean isDriver;
    /**
     * The Object type lets the JSON send a string, number or null, so callers must check the
     * runtime type before casting, as with licenseClass.
     */
    @SerializedName("licenseNumber")
    @Expose
    private Object licenseNumber;
    @SerializedName("licenseClass")
    @Expose
    private Object licenseClass;

    public Boolean getIsDriver() {
        return isDriver;
    }

    public void setIsDriver(Boolean isDriver) {
        this.isDriver = isDriver;
    }

    public Object getLicenseClass() {
        return licenseClass;
    }

    public void setLicenseClass(Object licenseClass) {
        this.licenseClass = licenseClass;
    }

    public Object getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(Object licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

}
