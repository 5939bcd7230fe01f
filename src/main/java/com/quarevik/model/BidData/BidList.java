/*
 * Gson maps one bid from the bids list. All JSON fields are read-only through getters; only the
 * company flag has a setter, and callers must set it, since it has no serialized name.
 */
package com.quarevik.model.BidData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One driver's or company's bid on a booking.
 */
public class BidList {

    @SerializedName("serviceCompanyName")
    @Expose
    private String serviceCompanyName;
    @SerializedName("driverFirstName")
    @Expose
    private String driverFirstName;
    @SerializedName("driverLastName")
    @Expose
    private String driverLastName;
    @SerializedName("rating")
    @Expose
    private String rating;
    /**
     * The JSON key is "bidingAmount", which maps to this field.
     */
    @SerializedName("bidingAmount")
    @Expose
    private String biddingAmount;
    /**
     * Any number of comment strings.
     */
    @SerializedName("comment")
    @Expose
    private List<String> comment;
    @SerializedName("companyId")
    @Expose
    private String companyId;
    @SerializedName("driverId")
    @Expose
    private String driverId;
    /**
     * Not annotated, so it is filled through setCompany rather than from the mapped JSON keys.
     */
    private boolean company;

    public String getServiceCompanyName() {
        return serviceCompanyName;
    }

    public String getDriverFirstName() {
        return driverFirstName;
    }

    public String getDriverLastName() {
        return driverLastName;
    }

    public String getRating() {
        return rating;
    }

    public String getBiddingAmount() {
        return biddingAmount;
    }

    public List<String> getComment() {
        return comment;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getDriverId() {
        return driverId;
    }

    public boolean isCompany() {
        return company;
    }

    public void setCompany(boolean company) {
        this.company = company;
    }
}
