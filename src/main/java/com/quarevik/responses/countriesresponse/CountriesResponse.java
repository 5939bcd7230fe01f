/*
 * Wraps the reply's top-level "data" array as a list of Datum; the list stays null when that key
 * is absent.
 */
package com.quarevik.responses.countriesresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Countries a customer can register in.
 */
public class CountriesResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
