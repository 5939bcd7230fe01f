/*
 * A reply for a driver's last shared position: the top level only wraps data, which Gson fills
 * with coordinates, update time, driver name and shipment status.
 */
package com.quarevik.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The last position the driver of a booking shared.
 */
public class DriverPositionResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The boxed coordinates are null when the key is missing, so check them before unboxing.
         */
        @SerializedName("lat")
        @Expose
        private Double lat;
        @SerializedName("lng")
        @Expose
        private Double lng;
        /**
         * Kept as the server's text; no time parsing or zone handling happens here.
         */
        @SerializedName("updatedAt")
        @Expose
        private String updatedAt;
        @SerializedName("driverName")
        @Expose
        private String driverName;
        @SerializedName("shipmentStatus")
        @Expose
        private String shipmentStatus;

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getShipmentStatus() {
            return shipmentStatus;
        }
    }
}
