/*
 * Payment details returned by the request payment call in ApiInterface: reference, entity and
 * value, all kept as strings.
 */
package com.quarevik.responses.sislogResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the customer pays at Sislog; value holds cents as digits.
 */
public class Data {

    @SerializedName("reference")
    @Expose
    private String reference;
    @SerializedName("entity")
    @Expose
    private String entity;
    /**
     * A String, so the amount is not parsed here; arithmetic needs a conversion that handles null
     * or non-digit text.
     */
    @SerializedName("value")
    @Expose
    private String value;

    public String getReference() {
        return reference;
    }

    public String getEntity() {
        return entity;
    }

    public String getValue() {
        return value;
    }
}
