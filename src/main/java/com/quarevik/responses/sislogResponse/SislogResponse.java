/*
 * Reply to the payment reference call in ApiInterface; its "data" object carries the reference
 * fields.
 */
package com.quarevik.responses.sislogResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sislog payment reference for a request.
 */
public class SislogResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
