package com.quarevik.model.ParcelBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Items of a parcel request with their special instructions.
 */
public class Shipment {

    @SerializedName("items")
    @Expose
    private List<Item> items;
    @SerializedName("specialInstructions")
    @Expose
    private String specialInstructions;
}
