/*
 * Gson maps a finished booking from JSON, and the object is Serializable so it can be passed
 * whole.
 */
package com.quarevik.model.MyBookingData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarevik.responses.taskDetail.Pickup;
import java.io.Serializable;

/**
 * A finished booking: the delivery task with its pickup task.
 */
public class SuccessfulTask implements Serializable {

    /**
     * A fixed id keeps serialized copies readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("pickupTask")
    @Expose
    private Pickup pickupTask;
    @SerializedName("dropoffDateTime")
    @Expose
    private String dropoffDateTime;
    /**
     * A boxed Integer, so it is null when the JSON has no status.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public Pickup getPickupTask() {
        return pickupTask;
    }

    public String getDropoffDateTime() {
        return dropoffDateTime;
    }

    public Integer getStatus() {
        return status;
    }
}
