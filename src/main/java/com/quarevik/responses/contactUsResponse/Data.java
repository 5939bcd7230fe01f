/*
 * The data part of a contact-us reply, holding one email string exactly as the server sends it,
 * unchecked.
 */
package com.quarevik.responses.contactUsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The address further correspondence goes to.
 */
public class Data {

    @SerializedName("email")
    @Expose
    private String email;

    public String getEmail() {
        return email;
    }
}
