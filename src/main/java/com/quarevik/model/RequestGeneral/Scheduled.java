/*
 * Serializable Gson model of a schedule choice: a Boolean flag plus a rangeFrom and rangeTo kept
 * as plain strings. Each field is mapped to the JSON key of the same name through @SerializedName
 * and is marked @Expose.
 */
package com.quarevik.model.RequestGeneral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Scheduled implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from computing one from the class shape,
     * so adding or reordering fields alone does not make earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = -9212917476854401997L;
    @SerializedName("schedule")
    @Expose
    private Boolean schedule;
    @SerializedName("rangeFrom")
    @Expose
    private String rangeFrom;
    @SerializedName("rangeTo")
    @Expose
    private String rangeTo;

    public Scheduled() {
    }

    public Scheduled(Boolean schedule, String rangeFrom, String rangeTo) {
        this.schedule = schedule;
        this.rangeFrom = rangeFrom;
        this.rangeTo = rangeTo;
    }

    /**
     * Leaves rangeFrom and rangeTo null, so only the flag is set.
     */
    public Scheduled(Boolean schedule) {
        this.schedule = schedule;
    }


    public Boolean getSchedule() {
        return schedule;
    }

    public void setSchedule(Boolean schedule) {
        this.schedule = schedule;
    }

    public String getRangeFrom() {
        return rangeFrom;
    }

    public void setRangeFrom(String rangeFrom) {
        this.rangeFrom = rangeFrom;
    }

    public String getRangeTo() {
        return rangeTo;
    }

    public void setRangeTo(String rangeTo) {
        this.rangeTo = rangeTo;
    }

}
