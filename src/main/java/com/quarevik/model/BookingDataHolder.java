package com.quarevik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Booking data kept between the booking screens. The static fields hold the booking being made;
 * an instance (truck type and price, or the package details as a JSON array text) is stored with
 * BaseActivity.saveObject.
 */
public class BookingDataHolder {

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String pickupDateTime;
    /** "yyyy-MM-dd HH:mm:ss" */
    public static String dropoffDateTime;
    /** e.g. "NOW_AS_PREMIUM"; empty until the booking sets it. */
    public static String taskScheduleType = "";
    public static double totalVolume;
    public static double totalMass;

    @SerializedName("truckType")
    @Expose
    private String truckType;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("packageDetails")
    @Expose
    private String packageDetails;

    public BookingDataHolder(String truckType, String price) {
        this.truckType = truckType;
        this.price = price;
    }

    public String getPackageDetails() {
        return packageDetails;
    }
}
