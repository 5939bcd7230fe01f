/*
 * One package size from the getPackages list, with whole-number dimensions and a mass that may be
 * fractional.
 */
package com.quarevik.responses.packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One package size: centimetres and kilograms.
 */
public class Datum {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Integer, not int: a missing dimension reads as null, and auto-unboxing it, as in length *
     * width, throws NullPointerException.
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
    /**
     * Double allows masses such as 2.5 that the Integer dimensions above could not hold.
     */
    @SerializedName("mass")
    @Expose
    private Double mass;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public Double getMass() {
        return mass;
    }
}
