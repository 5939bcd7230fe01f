/*
 * A single Boolean flag; null, not false, when the reply has no "paid" key.
 */
package com.quarevik.responses.serviceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payment state of a request.
 */
public class Payment {

    @SerializedName("paid")
    @Expose
    private Boolean paid;

    public Boolean getPaid() {
        return paid;
    }
}
