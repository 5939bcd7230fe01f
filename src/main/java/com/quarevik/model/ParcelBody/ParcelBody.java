/*
 * Wraps a parcel request as four parts, a Shipment plus the shared From, To and Scheduled objects.
 * All four are set once in the constructor and written to JSON under _shipment, from, to and
 * scheduled, and the class has no accessors.
 */
package com.quarevik.model.ParcelBody;

import com.google.gson.annotations.SerializedName;
import com.quarevik.model.RequestGeneral.From;
import com.quarevik.model.RequestGeneral.Scheduled;
import com.quarevik.model.RequestGeneral.To;

public class ParcelBody {

    @SerializedName("_shipment")
    private Shipment shipment;
    @SerializedName("from")
    private From from;
    @SerializedName("to")
    private To to;
    @SerializedName("scheduled")
    private Scheduled scheduled;

    public ParcelBody(Shipment shipment, From from, To to, Scheduled scheduled){
        this.shipment=shipment;
        this.from=from;
        this.to=to;
        this.scheduled=scheduled;
    }

}
