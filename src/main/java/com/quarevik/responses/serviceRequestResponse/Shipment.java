/*
 * Holds one shipment as Gson reads it from JSON: three nested service objects, an identifier from
 * the "_id" key, a creation date, a type string and a total cost. Gson fills the fields by
 * reflection after the no-args constructor runs. The seven-argument constructor takes every field,
 * and each field has a getter and a setter.
 */
package com.quarevik.responses.serviceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Shipment {

    /**
     * Each nested service object is null when its key is absent from the JSON, so callers reading
     * one must check for null first.
     */
    @SerializedName("fullTruckLoad")
    @Expose
    private FullTruckLoad fullTruckLoad;
    @SerializedName("parcelService")
    @Expose
    private ParcelService parcelService;
    @SerializedName("courierService")
    @Expose
    private CourierService courierService;
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Stored as the raw JSON string; no parsing into a date type happens here.
     */
    @SerializedName("dateCreated")
    @Expose
    private String dateCreated;
    /**
     * A free-form string read as sent; nothing here ties it to which of the three service objects
     * is filled.
     */
    @SerializedName("shipmentType")
    @Expose
    private String shipmentType;
    /**
     * Boxed Double, so an absent key gives null, and unboxing it to double throws
     * NullPointerException.
     */
    @SerializedName("totalCost")
    @Expose
    private Double totalCost;

    /**
     * No args constructor for use in serialization
     *
     */
    public Shipment() {
    }

    /**
     *
     * @param dateCreated
     * @param shipmentType
     * @param id
     * @param parcelService
     * @param totalCost
     * @param fullTruckLoad
     * @param courierService
     */
    public Shipment(FullTruckLoad fullTruckLoad, ParcelService parcelService, CourierService courierService, String id, String dateCreated, String shipmentType, Double totalCost) {
        super();
        this.fullTruckLoad = fullTruckLoad;
        this.parcelService = parcelService;
        this.courierService = courierService;
        this.id = id;
        this.dateCreated = dateCreated;
        this.shipmentType = shipmentType;
        this.totalCost = totalCost;
    }

    public FullTruckLoad getFullTruckLoad() {
        return fullTruckLoad;
    }

    public void setFullTruckLoad(FullTruckLoad fullTruckLoad) {
        this.fullTruckLoad = fullTruckLoad;
    }

    public ParcelService getParcelService() {
        return parcelService;
    }

    public void setParcelService(ParcelService parcelService) {
        this.parcelService = parcelService;
    }

    public CourierService getCourierService() {
        return courierService;
    }

    public void setCourierService(CourierService courierService) {
        this.courierService = courierService;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getShipmentType() {
        return shipmentType;
    }

    public void setShipmentType(String shipmentType) {
        this.shipmentType = shipmentType;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

}
