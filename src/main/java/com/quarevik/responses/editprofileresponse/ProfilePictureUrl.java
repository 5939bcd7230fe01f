/*
 * Holds the profile picture fields of an edit-profile response (content type, thumbnail and
 * original), each read from its own JSON key.
 */
package com.quarevik.responses.editprofileresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfilePictureUrl {

    /**
     * All three fields are Object. Gson stores a String for a JSON string, a map for an object,
     * and null when the key is absent, so cast only after checking the type.
     */
    @SerializedName("contentType")
    @Expose
    private Object contentType;
    @SerializedName("thumbnail")
    @Expose
    private Object thumbnail;
    @SerializedName("original")
    @Expose
    private Object original;

    public Object getContentType() {
        return contentType;
    }

    public void setContentType(Object contentType) {
        this.contentType = contentType;
    }

    public Object getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Object thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Object getOriginal() {
        return original;
    }

    public void setOriginal(Object original) {
        this.original = original;
    }

}
