/*
 * Holds a cancellation record that Gson reads from JSON. The keys "cancelled" and "cancellee" are
 * mapped onto fields by reflection after the no-args constructor runs.
 */
package com.quarevik.responses.serviceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cancellation {

    /**
     * Boxed, so a missing key leaves it null, and unboxing it to boolean then throws
     * NullPointerException.
     */
    @SerializedName("cancelled")
    @Expose
    private Boolean cancelled;
    @SerializedName("cancellee")
    @Expose
    private String cancellee;

    /**
     * No args constructor for use in serialization
     *
     */
    public Cancellation() {
    }

    /**
     *
     * @param cancellee
     * @param cancelled
     */
    public Cancellation(Boolean cancelled, String cancellee) {
        super();
        this.cancelled = cancelled;
        this.cancellee = cancellee;
    }

    public Boolean getCancelled() {
        return cancelled;
    }

    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
    }

    public String getCancellee() {
        return cancellee;
    }

    public void setCancellee(String cancellee) {
        this.cancellee = cancellee;
    }

}
