/*
 * Holds one country entry as Gson fills it from the JSON key named in each annotation.
 */
package com.quarevik.responses.countriesresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country; callingCode carries its "+", e.g. "+267".
 */
public class Datum {

    /**
     * The JSON key is "_id", not "id"; renaming the field is harmless, but changing the annotation
     * breaks the mapping.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("callingCode")
    @Expose
    private String callingCode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCallingCode() {
        return callingCode;
    }
}
