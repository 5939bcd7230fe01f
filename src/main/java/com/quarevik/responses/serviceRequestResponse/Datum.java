package com.quarevik.responses.serviceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One service request.
 */
public class Datum {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("from")
    @Expose
    private From from;
    @SerializedName("to")
    @Expose
    private To to;
    @SerializedName("shipmentStatus")
    @Expose
    private String shipmentStatus;
    @SerializedName("_shipment")
    @Expose
    private Shipment shipment;
    @SerializedName("matched")
    @Expose
    private Matched matched;

    public String getId() {
        return id;
    }

    public From getFrom() {
        return from;
    }

    public To getTo() {
        return to;
    }

    public String getShipmentStatus() {
        return shipmentStatus;
    }

    public Shipment getShipment() {
        return shipment;
    }
}
