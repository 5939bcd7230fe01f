/*
 * An account reply; Gson fills only data, which getData returns and which is null if the key is
 * missing.
 */
package com.quarevik.responses.accountResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's account.
 */
public class AccountsResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
