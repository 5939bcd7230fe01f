/*
 * A contact-us reply with the server's message and a data part holding a follow-up email; only
 * Gson sets them, and either may be null.
 */
package com.quarevik.responses.contactUsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a contact-us message.
 */
public class ContactUsResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
