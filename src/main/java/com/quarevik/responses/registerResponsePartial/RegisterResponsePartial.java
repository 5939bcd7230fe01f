package com.quarevik.responses.registerResponsePartial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Partial (207) sign-up reply: one entry per step, the second one is a FailedResponse.
 */
public class RegisterResponsePartial {

    @SerializedName("data")
    @Expose
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
