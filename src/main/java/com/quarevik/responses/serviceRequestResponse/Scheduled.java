package com.quarevik.responses.serviceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pick-up range of a scheduled request; schedule is false for a pick-up as soon as possible.
 */
public class Scheduled {

    @SerializedName("schedule")
    @Expose
    private Boolean schedule;
    @SerializedName("rangeFrom")
    @Expose
    private String rangeFrom;
    @SerializedName("rangeTo")
    @Expose
    private String rangeTo;

    public Boolean getSchedule() {
        return schedule;
    }

    public String getRangeFrom() {
        return rangeFrom;
    }

    public String getRangeTo() {
        return rangeTo;
    }
}
