/*
 * Holds one package's details as Gson reads them from JSON, and is Serializable so an instance can
 * also go through Java object serialization. Each field takes its value from the key named in its
 * @SerializedName, so the Java names can differ from the keys. No constructor is declared, so the
 * implicit no-args one is used.
 */
package com.quarevik.responses.taskDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageDetail implements Serializable
{

    /**
     * Read from the "_id" key; the leading underscore exists only in the JSON.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    /**
     * Gson matches keys exactly. This field and packageImageUrl fill only while the annotation's
     * spelling equals the server's key, and changing it leaves the field null.
     */
    @SerializedName("packageDecription")
    @Expose
    private String packageDescription;
    @SerializedName("packageType")
    @Expose
    private String packageType;
    @SerializedName("packegeImageUrl")
    @Expose
    private String packageImageUrl;
    @SerializedName("taskId")
    @Expose
    private String taskId;
    /**
     * Both flags are boxed, so an absent key gives null, and unboxing either one to boolean throws
     * NullPointerException.
     */
    @SerializedName("isHazardous")
    @Expose
    private Boolean isHazardous;
    @SerializedName("isFragile")
    @Expose
    private Boolean isFragile;
    /**
     * Filled from the "__v" key. Its accessors are named getV and setV rather than after the
     * field, which matters to any code that looks up accessors by name.
     */
    @SerializedName("__v")
    @Expose
    private Integer version;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageImageUrl() {
        return packageImageUrl;
    }

    public void setPackageImageUrl(String packageImageUrl) {
        this.packageImageUrl = packageImageUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Boolean getIsHazardous() {
        return isHazardous;
    }

    public void setIsHazardous(Boolean isHazardous) {
        this.isHazardous = isHazardous;
    }

    public Boolean getIsFragile() {
        return isFragile;
    }

    public void setIsFragile(Boolean isFragile) {
        this.isFragile = isFragile;
    }

    public Integer getV() {
        return version;
    }

    public void setV(Integer version) {
        this.version = version;
    }

}
