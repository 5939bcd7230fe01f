/*
 * A drop-off point with its contact details for a request body; only its constructors set the
 * fields and, with no getters or setters, only Gson reads them.
 */
package com.quarevik.model.RequestGeneral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Drop-off point of a request with its contact; the email is optional.
 */
public class To implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("locationName")
    @Expose
    private String locationName;
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;
    @SerializedName("contactName")
    @Expose
    private String contactName;
    @SerializedName("contactPhone")
    @Expose
    private String contactPhone;
    @SerializedName("contactEmail")
    @Expose
    private String contactEmail;

    /**
     * Leaves every field null, so the instance carries no place or contact.
     */
    public To() {
    }

    /**
     * Like the six-argument form, but contactEmail stays null.
     */
    public To(String locationName, Double lat, Double lng, String contactName, String contactPhone) {
        this.locationName = locationName;
        this.lat = lat;
        this.lng = lng;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
    }

    /**
     * Stores all six values unchecked, so null or empty text is kept as given.
     */
    public To(String locationName, Double lat, Double lng, String contactName, String contactPhone, String contactEmail) {
        this.locationName = locationName;
        this.lat = lat;
        this.lng = lng;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.contactEmail = contactEmail;
    }
}
