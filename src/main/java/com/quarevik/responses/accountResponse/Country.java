/*
 * Holds only the country's name as the server sends it; Gson fills it and skips any other keys.
 */
package com.quarevik.responses.accountResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country the account belongs to.
 */
public class Country {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
