/*
 * Holds driver details from an edit-profile response, read by Gson into a Boolean isDriver flag
 * and an Object licenseClass. Unlike the change-password Driver, it has no licenseNumber field.
 */
package com.quarevik.responses.editprofileresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Driver {

    @SerializedName("isDriver")
    @Expose
    private Boolean isDriver;
    @SerializedName("licenseClass")
    @Expose
    private Object licenseClass;

    public Object getLicenseClass() {
        return licenseClass;
    }

    public void setLicenseClass(Object licenseClass) {
        this.licenseClass = licenseClass;
    }

    public Boolean getIsDriver() {
        return isDriver;
    }

    public void setIsDriver(Boolean isDriver) {
        this.isDriver = isDriver;
    }

}
