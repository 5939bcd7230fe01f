/*
 * One entry of a request's statusHistory; the state and its timestamp both stay raw strings.
 */
package com.quarevik.responses.serviceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One state a request entered, and when.
 */
public class StatusHistory {

    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Not parsed into a date here, so any ordering or time arithmetic is left to the caller.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    public String getState() {
        return state;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
