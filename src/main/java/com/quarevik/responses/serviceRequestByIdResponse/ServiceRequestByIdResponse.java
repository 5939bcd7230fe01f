/*
 * Reply of getServiceRequestById; it reuses Datum from serviceRequestResponse, so one request
 * reads the same as an entry of the list.
 */
package com.quarevik.responses.serviceRequestByIdResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarevik.responses.serviceRequestResponse.Datum;

/**
 * One service request.
 */
public class ServiceRequestByIdResponse {

    @SerializedName("data")
    @Expose
    private Datum data;

    public Datum getData() {
        return data;
    }
}
