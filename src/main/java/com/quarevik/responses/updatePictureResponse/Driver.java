/*
 * Holds two values that Gson maps from a JSON object: isDriver, a Boolean that is null when
 * absent, and licenseClass, an Object whose runtime type follows the JSON value, so callers check
 * it with instanceof before casting.
 */
package com.quarevik.responses.updatePictureResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Driver {
    @SerializedName("licenseClass")
    @Expose
    private Object licenseClass;
    @SerializedName("isDriver")
    @Expose
    private Boolean isDriver;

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
