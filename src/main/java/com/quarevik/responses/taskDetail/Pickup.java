/*
 * Holds one pickup task record as Gson maps it from JSON: the pickup place and contact, the
 * recipient place and contact, timing, cost and payment values, job and tracking ids, and rating
 * state. Gson sets the private fields directly by reflection and matches JSON keys to the
 * @SerializedName names, so the accessors play no part in parsing. They only read or replace
 * stored values, with no checks or conversions. Every field is a reference type, so any getter
 * returns null when its key was missing or null in the JSON. Implementing Serializable lets an
 * instance go through Java object serialization, which writes every non-transient field.
 */
package com.quarevik.responses.taskDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * There is no declared constructor, so the implicit no-argument one exists. Gson calls it and then
 * assigns fields, which means a fresh Pickup starts with every field null until the JSON or a
 * setter fills it.
 */
public class Pickup implements Serializable {

    /**
     * The JSON key is "_id", not "id". Gson matches keys exactly, so a payload that carries "id"
     * leaves this field null.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("customerId")
    @Expose
    private String customerId;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("pickUpAddress")
    @Expose
    private String pickUpAddress;
    @SerializedName("contact_person_Name_pickup")
    @Expose
    private String contactPersonNamePickup;
    @SerializedName("contact_person_countryCode_pickup")
    @Expose
    private String contactPersonCountryCodePickup;
    @SerializedName("contact_person_phoneNumber_pickup")
    @Expose
    private String contactPersonPhoneNumberPickup;
    /**
     * Coordinates are kept as text. Gson's String adapter also accepts a bare JSON number here, so
     * 24.7136 in the payload is stored as "24.7136". Callers must parse it themselves, and
     * Double.parseDouble on a null value throws NullPointerException.
     */
    @SerializedName("pickUpLatitude")
    @Expose
    private String pickUpLatitude;
    @SerializedName("pickUpLongitude")
    @Expose
    private String pickUpLongitude;
    @SerializedName("timezoneAsString")
    @Expose
    private String timezoneAsString;
    /**
     * Gson fills this Integer only from a whole JSON number between -2147483648 and 2147483647. A
     * value such as 1.5, or one outside that range, stops the whole parse with a
     * JsonSyntaxException, and a missing key leaves null.
     */
    @SerializedName("pickUpTimeInSecondsUTC")
    @Expose
    private Integer pickUpTimeInSecondsUTC;
    /**
     * The package count is a String, so a count of 3 arrives as "3" and needs Integer.parseInt
     * before any arithmetic.
     */
    @SerializedName("number_of_package")
    @Expose
    private String numberOfPackage;
    /**
     * Parsed under the same Integer rules as pickUpTimeInSecondsUTC: whole numbers in int range
     * only, otherwise the parse fails.
     */
    @SerializedName("createdTimestamp")
    @Expose
    private Integer createdTimestamp;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("specialInstructions")
    @Expose
    private String specialInstructions;
    @SerializedName("estimatedTime")
    @Expose
    private String estimatedTime;
    @SerializedName("pickUpDateTime")
    @Expose
    private String pickUpDateTime;
    /**
     * Discount, total, final and estimated prices, and the amount paid are all Strings, so nothing
     * here does arithmetic. Parse them, for example with BigDecimal, before comparing, because
     * plain string comparison orders "10" before "9".
     */
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("total_cost")
    @Expose
    private String totalCost;
    @SerializedName("final_cost")
    @Expose
    private String finalCost;
    @SerializedName("taskScheduleType")
    @Expose
    private String taskScheduleType;
    @SerializedName("truckType")
    @Expose
    private String truckType;
    /**
     * Unboxing a null status, such as assigning getStatus() to an int or comparing it with ==
     * against an int literal, throws NullPointerException. That happens when the key was absent.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("job_id")
    @Expose
    private String jobId;
    @SerializedName("job_type")
    @Expose
    private String jobType;
    @SerializedName("recipientName")
    @Expose
    private String recipientName;
    @SerializedName("recipientAddress")
    @Expose
    private String recipientAddress;
    @SerializedName("recipientCountryCode")
    @Expose
    private String recipientCountryCode;
    @SerializedName("recipientPhoneNumber")
    @Expose
    private String recipientPhoneNumber;
    @SerializedName("recipientLatitude")
    @Expose
    private String recipientLatitude;
    @SerializedName("recipientLongitude")
    @Expose
    private String recipientLongitude;
    @SerializedName("delivery_job_id")
    @Expose
    private String deliveryJobId;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("estimatedPrice")
    @Expose
    private String estimatedPrice;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON. A string becomes String, an
     * object a LinkedTreeMap, an array a List, and a number a Double under default settings. Check
     * with instanceof before casting.
     */
    @SerializedName("comment")
    @Expose
    private Object comment;
    /**
     * A Boolean, not a boolean, so it has three states: true, false, or null when the key is
     * missing.
     */
    @SerializedName("isRated")
    @Expose
    private Boolean isRated;
    /**
     * Follows the same Integer parsing rules as status, and is null when no rating is sent.
     */
    @SerializedName("rating")
    @Expose
    private Integer rating;
    @SerializedName("amountPaid")
    @Expose
    private String amountPaid;
    @SerializedName("trackId")
    @Expose
    private String trackId;
    @SerializedName("tranId")
    @Expose
    private String tranId;
    /**
     * Also an Object, like comment. Because Pickup is Serializable, whatever value sits here or in
     * comment must itself be Serializable when an instance is written with ObjectOutputStream, or
     * writing throws NotSerializableException.
     */
    @SerializedName("companyId")
    @Expose
    private Object companyId;

    private String biddingCount;
    @SerializedName("driverId")
    @Expose
    private String driverId;

    /**
     * Getters return the stored reference as is, with no default substituted. A null therefore
     * means the key was absent, was JSON null, or a setter stored null.
     */
    public String  getId() {
        return id;
    }

    public void setId(String  id) {
        this.id = id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCustomerId() {

        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public String getContactPersonNamePickup() {
        return contactPersonNamePickup;
    }

    public void setContactPersonNamePickup(String contactPersonNamePickup) {
        this.contactPersonNamePickup = contactPersonNamePickup;
    }

    public String getContactPersonCountryCodePickup() {
        return contactPersonCountryCodePickup;
    }

    public void setContactPersonCountryCodePickup(String contactPersonCountryCodePickup) {
        this.contactPersonCountryCodePickup = contactPersonCountryCodePickup;
    }

    public String getContactPersonPhoneNumberPickup() {
        return contactPersonPhoneNumberPickup;
    }

    public void setContactPersonPhoneNumberPickup(String contactPersonPhoneNumberPickup) {
        this.contactPersonPhoneNumberPickup = contactPersonPhoneNumberPickup;
    }

    public String getPickUpLatitude() {
        return pickUpLatitude;
    }

    public void setPickUpLatitude(String pickUpLatitude) {
        this.pickUpLatitude = pickUpLatitude;
    }

    public String getPickUpLongitude() {
        return pickUpLongitude;
    }

    public void setPickUpLongitude(String pickUpLongitude) {
        this.pickUpLongitude = pickUpLongitude;
    }

    public String getTimezoneAsString() {
        return timezoneAsString;
    }

    public void setTimezoneAsString(String timezoneAsString) {
        this.timezoneAsString = timezoneAsString;
    }

    public Integer getPickUpTimeInSecondsUTC() {
        return pickUpTimeInSecondsUTC;
    }

    public void setPickUpTimeInSecondsUTC(Integer pickUpTimeInSecondsUTC) {
        this.pickUpTimeInSecondsUTC = pickUpTimeInSecondsUTC;
    }

    public String getNumberOfPackage() {
        return numberOfPackage;
    }

    public void setNumberOfPackage(String numberOfPackage) {
        this.numberOfPackage = numberOfPackage;
    }

    public Integer getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(Integer createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public String getPickUpDateTime() {
        return pickUpDateTime;
    }

    public void setPickUpDateTime(String pickUpDateTime) {
        this.pickUpDateTime = pickUpDateTime;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getFinalCost() {
        return finalCost;
    }

    public void setFinalCost(String finalCost) {
        this.finalCost = finalCost;
    }

    public String getTaskScheduleType() {
        return taskScheduleType;
    }

    public void setTaskScheduleType(String taskScheduleType) {
        this.taskScheduleType = taskScheduleType;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    public String getRecipientCountryCode() {
        return recipientCountryCode;
    }

    public void setRecipientCountryCode(String recipientCountryCode) {
        this.recipientCountryCode = recipientCountryCode;
    }

    public String getRecipientPhoneNumber() {
        return recipientPhoneNumber;
    }

    public void setRecipientPhoneNumber(String recipientPhoneNumber) {
        this.recipientPhoneNumber = recipientPhoneNumber;
    }

    public String getRecipientLatitude() {
        return recipientLatitude;
    }

    public void setRecipientLatitude(String recipientLatitude) {
        this.recipientLatitude = recipientLatitude;
    }

    public String getRecipientLongitude() {
        return recipientLongitude;
    }

    public void setRecipientLongitude(String recipientLongitude) {
        this.recipientLongitude = recipientLongitude;
    }

    public String getDeliveryJobId() {
        return deliveryJobId;
    }

    public void setDeliveryJobId(String deliveryJobId) {
        this.deliveryJobId = deliveryJobId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getEstimatedPrice() {
        return estimatedPrice;
    }

    public void setEstimatedPrice(String estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    public Object getComment() {
        return comment;
    }

    /**
     * Accepts any object, including ones that Java serialization cannot write, so the Serializable
     * rule on the comment field applies to values set here too.
     */
    public void setComment(Object comment) {
        this.comment = comment;
    }

    /**
     * Gson maps through fields, not accessors, so renaming this getter has no effect on the JSON
     * key "isRated".
     */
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

    public Object getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

    /**
     * Returns null unless setBiddingCount was called or a default Gson filled it from a
     * "biddingCount" key.
     */
    public String getBiddingCount() {
        return biddingCount;
    }

    public void setBiddingCount(String biddingCount) {
        this.biddingCount = biddingCount;
    }

    /**
     * Like the other ids, the driver id is not checked for format. An empty string and null remain
     * distinct values here.
     */
    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
