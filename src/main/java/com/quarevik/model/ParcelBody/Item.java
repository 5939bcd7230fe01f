/*
 * Describes one parcel item to send: name, package size, quantity, a fragility flag and a list of
 * image URLs, each written under its @SerializedName key. ImageURL wraps a single url string, so
 * the images array serializes as objects that each have a url field.
 */
package com.quarevik.model.ParcelBody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {

    @SerializedName("itemName")
    private String itemName;
    /**
     * The Java name ends in Id, but the JSON key is packageSize; the getter and setter follow the
     * Java name.
     */
    @SerializedName("packageSize")
    private String packageSizeId;
    @SerializedName("quantity")
    private String quantity;
    /**
     * Quantity and fragility are kept as strings, so the caller sets their text form before
     * serialization.
     */
    @SerializedName("isFragile")
    private String isFragile ;
    @SerializedName("images")
    private List<ImageURL> images ;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String  getPackageSizeId() {
        return packageSizeId;
    }

    public void setPackageSizeId(String packageSizeId) {
        this.packageSizeId = packageSizeId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String  getIsFragile() {
        return isFragile;
    }

    public void setIsFragile(String isFragile) {
        this.isFragile = isFragile;
    }

    public List<ImageURL> getItemImages() {
        return images;
    }

    public void setItemImages(List<ImageURL> images) {
        this.images = images;
    }

    /**
     * Argument order differs from field order: images come first and the fragility flag comes last
     * as fragility, so positional calls must follow this signature.
     */
    public Item(List<ImageURL> images,String itemName,String packageSizeId,String quantity,String fragility) {
        this.images = images;
        this.itemName=itemName;
        this.packageSizeId=packageSizeId;
        this.quantity=quantity;
        this.isFragile=fragility;
    }

    public static class ImageURL{
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public ImageURL(String url){
            this.url=url;
        }
    }
}
