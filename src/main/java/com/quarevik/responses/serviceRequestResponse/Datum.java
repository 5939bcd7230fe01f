/*
 * Root of one service request as Gson builds it: nested objects for each end of the trip, the
 * shipment, matching, schedule and payment, plus the state history. The same type serves both the
 * list reply and the single-request reply. Any nested object is null when its key is missing, so
 * read chains such as getPayment().getPaid() need null checks.
 */
package com.quarevik.responses.serviceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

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
    /**
     * The JSON key has a leading underscore, "_shipment", unlike the field name.
     */
    @SerializedName("_shipment")
    @Expose
    private Shipment shipment;
    @SerializedName("matched")
    @Expose
    private Matched matched;
    @SerializedName("scheduled")
    @Expose
    private Scheduled scheduled;
    @SerializedName("payment")
    @Expose
    private Payment payment;
    /**
     * Entries keep the array order the server sends; nothing here sorts them by timestamp.
     */
    @SerializedName("statusHistory")
    @Expose
    private List<StatusHistory> statusHistory;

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

    public Matched getMatched() {
        return matched;
    }

    public Scheduled getScheduled() {
        return scheduled;
    }

    public Payment getPayment() {
        return payment;
    }

    public List<StatusHistory> getStatusHistory() {
        return statusHistory;
    }
}
