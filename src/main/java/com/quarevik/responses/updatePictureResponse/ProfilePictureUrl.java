/*
 * Holds three values that Gson maps from a JSON object: contentType and original as Strings, and
 * thumbnail as an untyped Object. The accessors read and replace them without checks, and each
 * value is null when its key is absent.
 */
package com.quarevik.responses.updatePictureResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfilePictureUrl {
    @SerializedName("contentType")
    @Expose
    private String contentType;
    /**
     * Because thumbnail is an Object, a JSON string arrives as a String and a JSON object as a
     * LinkedTreeMap, so test its type before casting.
     */
    @SerializedName("thumbnail")
    @Expose
    private Object thumbnail;
    @SerializedName("original")
    @Expose
    private String original;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Object getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Object thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

}
