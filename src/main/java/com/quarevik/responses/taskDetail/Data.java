/*
 * Payload of GetTaskDetail with a pickup and a delivery object, Serializable so it can travel with
 * GetTaskDetail.
 */
package com.quarevik.responses.taskDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The pickup and delivery tasks of a booking.
 */
public class Data implements Serializable {

    /**
     * Fixed version; serializing this class also needs Pickup and Delivery to be Serializable, or
     * writing fails.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("pickup")
    @Expose
    private Pickup pickup;
    @SerializedName("delivery")
    @Expose
    private Delivery delivery;

    public Pickup getPickup() {
        return pickup;
    }

    public Delivery getDelivery() {
        return delivery;
    }
}
