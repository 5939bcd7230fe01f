/*
 * One set of limits inside a parcel size's maxMeasurements list, read straight from JSON numbers.
 */
package com.quarevik.responses.parcelsize;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Largest measurements of a parcel size, in centimetres.
 */
public class MaxMeasurement {

    /**
     * A fractional JSON number here, such as 10.5, makes Gson fail the whole parse, since the
     * field is Integer.
     */
    @SerializedName("length")
    @Expose
    private Integer length;
    @SerializedName("width")
    @Expose
    private Integer width;
    @SerializedName("height")
    @Expose
    private Integer height;

    public Integer getLength() {
        return length;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }
}
