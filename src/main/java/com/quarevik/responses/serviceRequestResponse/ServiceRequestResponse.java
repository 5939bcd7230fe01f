/*
 * Reply of getServiceRequests; "data" becomes a list of Datum, the same type the single-request
 * reply uses.
 */
package com.quarevik.responses.serviceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The customer's service requests.
 */
public class ServiceRequestResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
