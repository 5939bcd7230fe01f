/*
 * One item of a parcel request; Gson fills only "itemName", so other item keys are not kept.
 */
package com.quarevik.responses.serviceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of a parcel request.
 */
public class Item {

    @SerializedName("itemName")
    @Expose
    private String itemName;

    public String getItemName() {
        return itemName;
    }
}
