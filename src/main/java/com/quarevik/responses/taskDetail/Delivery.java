/*
 * Holds one delivery record as Gson reads it from JSON, with identifier, timestamp, status, rating
 * and payment fields. It is Serializable, so an instance can also be written with Java object
 * serialization. Each field is mapped from its JSON key by @SerializedName, and @Expose counts
 * only when the Gson instance is built to exclude fields that lack it. No constructor is declared,
 * so the implicit no-args one is used, and fields are filled by reflection or through the setters.
 */
package com.quarevik.responses.taskDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Delivery implements Serializable
{

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * Integer, so Gson rejects a JSON value outside the 32-bit range or one with a fraction such
     * as 1.5 instead of truncating it. An absent key leaves it null.
     */
    @SerializedName("deliveryTimeInSecondsUTC")
    @Expose
    private Integer deliveryTimeInSecondsUTC;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("dropoffDateTime")
    @Expose
    private String dropoffDateTime;
    /**
     * The JSON keys job_id and job_type use underscores while the field names use camelCase; only
     * the annotation has to match the server's key.
     */
    @SerializedName("job_id")
    @Expose
    private String jobId;
    @SerializedName("timezoneAsString")
    @Expose
    private String timezoneAsString;
    @SerializedName("job_type")
    @Expose
    private String jobType;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("pickUpTimeInSecondsUTC")
    @Expose
    private Integer pickUpTimeInSecondsUTC;
    /**
     * Also an Integer, with the same 32-bit limit as the time fields above.
     */
    @SerializedName("createdTimestamp")
    @Expose
    private Integer createdTimestamp;
    @SerializedName("customerId")
    @Expose
    private String customerId;
    /**
     * Typed Object, so Gson chooses the runtime type from the JSON: text gives a String, a number
     * a Double, an object a map, and null stays null.
     */
    @SerializedName("comment")
    @Expose
    private Object comment;
    /**
     * Boxed, so a missing key leaves it null; check for null before unboxing to boolean.
     */
    @SerializedName("isRated")
    @Expose
    private Boolean isRated;
    @SerializedName("rating")
    @Expose
    private Integer rating;
    /**
     * Kept as text, so the amount is not parsed or rounded here, and any numeric work must parse
     * it first. Gson also accepts a JSON number for this field and keeps its digits as a String.
     */
    @SerializedName("amountPaid")
    @Expose
    private String amountPaid;
    @SerializedName("trackId")
    @Expose
    private String trackId;
    @SerializedName("tranId")
    @Expose
    private String tranId;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getDeliveryTimeInSecondsUTC() {
        return deliveryTimeInSecondsUTC;
    }

    public void setDeliveryTimeInSecondsUTC(Integer deliveryTimeInSecondsUTC) {
        this.deliveryTimeInSecondsUTC = deliveryTimeInSecondsUTC;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDropoffDateTime() {
        return dropoffDateTime;
    }

    public void setDropoffDateTime(String dropoffDateTime) {
        this.dropoffDateTime = dropoffDateTime;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getTimezoneAsString() {
        return timezoneAsString;
    }

    public void setTimezoneAsString(String timezoneAsString) {
        this.timezoneAsString = timezoneAsString;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getPickUpTimeInSecondsUTC() {
        return pickUpTimeInSecondsUTC;
    }

    public void setPickUpTimeInSecondsUTC(Integer pickUpTimeInSecondsUTC) {
        this.pickUpTimeInSecondsUTC = pickUpTimeInSecondsUTC;
    }

    public Integer getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(Integer createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Object getComment() {
        return comment;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public Boolean getIsRated() {
        return isRated;
    }

    public void setIsRated(Boolean isRated) {
        this.isRated = isRated;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getTranId() {
        return tranId;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    /**
     * Declared after the accessors, which changes nothing for Gson. Typed Object, so its runtime
     * type follows the JSON value as for comment.
     */
    @SerializedName("companyId")
    @Expose
    private Object companyId;

    public Object getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

}
