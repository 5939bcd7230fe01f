/*
 * Forms the full-truckload booking request: a Shipment from this package with its vehicles, plus
 * pickup, drop-off and schedule objects shared with other request types. The only constructor
 * takes all four parts, though any of them may be passed as null, and the setters replace parts
 * afterwards.
 */
package com.quarevik.model.RequestFLTBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarevik.model.RequestGeneral.From;
import com.quarevik.model.RequestGeneral.Scheduled;
import com.quarevik.model.RequestGeneral.To;

import java.io.Serializable;

public class RequestFTLBody implements Serializable
{

    /**
     * Written under _shipment, the same key ParcelBody uses, while from, to and scheduled use
     * plain keys.
     */
    @SerializedName("_shipment")
    @Expose
    private Shipment shipment;
    @SerializedName("from")
    @Expose
    private From from;
    @SerializedName("to")
    @Expose
    private To to;
    @SerializedName("scheduled")
    @Expose
    private Scheduled scheduled;
    /**
     * Fixed stamp for Java serialization; changing it stops earlier serialized requests from being
     * read back.
     */
    private final static long serialVersionUID = -2439813912427429389L;

    public RequestFTLBody(Shipment shipment, From from, To to, Scheduled scheduled) {
        super();
        this.shipment = shipment;
        this.from = from;
        this.to = to;
        this.scheduled = scheduled;
    }

    public Shipment getShipment() {
        return shipment;
    }

    public void setShipment(Shipment shipment) {
        this.shipment = shipment;
    }

    public From getFrom() {
        return from;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public To getTo() {
        return to;
    }

    public void setTo(To to) {
        this.to = to;
    }

    public Scheduled getScheduled() {
        return scheduled;
    }

    public void setScheduled(Scheduled scheduled) {
        this.scheduled = scheduled;
    }

}
