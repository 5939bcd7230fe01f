/*
 * The other end of a trip, mirroring From key for key in its own class, so a JSON change must be
 * made in both.
 */
package com.quarevik.responses.serviceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Drop-off point of a request.
 */
public class To {

    @SerializedName("locationName")
    @Expose
    private String locationName;
    @SerializedName("contactName")
    @Expose
    private String contactName;
    @SerializedName("contactPhone")
    @Expose
    private String contactPhone;
    /**
     * Plain text with no format check; null when the reply omits it.
     */
    @SerializedName("contactEmail")
    @Expose
    private String contactEmail;

    public String getLocationName() {
        return locationName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactEmail() {
        return contactEmail;
    }
}
