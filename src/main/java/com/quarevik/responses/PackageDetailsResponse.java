/*
 * A reply listing the packages of a booking task: data holds one Datum per package, each filled
 * only by Gson and read through getters. Numbers arrive as strings, so callers must parse them and
 * cope with text that is not numeric.
 */
package com.quarevik.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Packages of a booking task.
 */
public class PackageDetailsResponse {

    /**
     * Null when the reply has no data key; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One package. Measurements and weight are text ("0" when unknown); the key spellings
     * "weigth" and "packegeImageUrl" are the server's.
     */
    public static class Datum {
        /**
         * This key is snake_case, unlike the rest. Renaming the field is harmless, but the
         * annotation value must match the server.
         */
        @SerializedName("package_name")
        @Expose
        private String packageName;
        @SerializedName("packegeImageUrl")
        @Expose
        private String packageImageUrl;
        /**
         * Double.parseDouble throws NumberFormatException on non-numeric text, so wrap the call or
         * check the text first.
         */
        @SerializedName("length")
        @Expose
        private String length;
        @SerializedName("breadth")
        @Expose
        private String breadth;
        @SerializedName("height")
        @Expose
        private String height;
        @SerializedName("weigth")
        @Expose
        private String weight;
        @SerializedName("packageType")
        @Expose
        private String packageType;
        /**
         * Has three states: true, false, or null when absent.
         * Boolean.TRUE.equals(getIsHazardous()) reads null as false without an unboxing exception.
         */
        @SerializedName("isHazardous")
        @Expose
        private Boolean isHazardous;
        @SerializedName("isFragile")
        @Expose
        private Boolean isFragile;
        @SerializedName("packageCategory")
        @Expose
        private String packageCategory;
        @SerializedName("packageDivision")
        @Expose
        private String packageDivision;

        public String getPackageName() {
            return packageName;
        }

        public String getPackageImageUrl() {
            return packageImageUrl;
        }

        public String getLength() {
            return length;
        }

        public String getBreadth() {
            return breadth;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getPackageType() {
            return packageType;
        }

        public Boolean getIsHazardous() {
            return isHazardous;
        }

        public Boolean getIsFragile() {
            return isFragile;
        }

        public String getPackageCategory() {
            return packageCategory;
        }

        public String getPackageDivision() {
            return packageDivision;
        }
    }
}
