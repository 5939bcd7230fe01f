/*
 * Holds one shipment entry from a rating response as parsed by Gson. Each field is filled from the
 * JSON key named in its @SerializedName, and a key missing from the JSON leaves its field null.
 * Four fields hold nested service objects. The rest carry the shipment's id, creation date string,
 * type and total cost. Nothing here validates or computes values: the getters and setters only
 * read and replace fields.
 */
package com.quarevik.responses.RatingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Shipment {

    @SerializedName("fullTruckLoad")
    @Expose
    private FullTruckLoad fullTruckLoad;
    @SerializedName("parcelService")
    @Expose
    private ParcelService parcelService;
    @SerializedName("courierService")
    @Expose
    private CourierService courierService;
    @SerializedName("bokomo")
    @Expose
    private Bokomo bokomo;
    /**
     * The JSON key has a leading underscore, and this annotation maps it onto the plain Java name
     * id.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("dateCreated")
    @Expose
    private String dateCreated;
    @SerializedName("shipmentType")
    @Expose
    private String shipmentType;
    /**
     * This is a boxed Double, so a missing or null totalCost stays null, and unboxing it into a
     * double throws NullPointerException.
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
     * Assigns its eight arguments to fields by position. Swapping two of the String arguments (id,
     * dateCreated, shipmentType) still compiles but stores the values in the wrong fields.
     */
    public Shipment(FullTruckLoad fullTruckLoad, ParcelService parcelService, CourierService courierService, Bokomo bokomo, String id, String dateCreated, String shipmentType, Double totalCost) {
        this.fullTruckLoad = fullTruckLoad;
        this.parcelService = parcelService;
        this.courierService = courierService;
        this.bokomo = bokomo;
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

    public Bokomo getBokomo() {
        return bokomo;
    }

    public void setBokomo(Bokomo bokomo) {
        this.bokomo = bokomo;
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
