/*
 * A type and value pair from the sign-in reply; Data holds a list of these, and neither field is
 * parsed further.
 */
package com.quarevik.responses.loginresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One claim, e.g. type "firstName" with its value.
 */
public class Claim {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("value")
    @Expose
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
