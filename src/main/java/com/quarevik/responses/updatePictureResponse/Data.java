/*
 * Payload of UpdatePictureResponse; its one field uses ProfilePictureUrl, the same type the
 * profile reply holds.
 */
package com.quarevik.responses.updatePictureResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The stored picture.
 */
public class Data {

    @SerializedName("profilePictureUrl")
    @Expose
    private ProfilePictureUrl profilePictureUrl;

    public ProfilePictureUrl getProfilePictureUrl() {
        return profilePictureUrl;
    }
}
