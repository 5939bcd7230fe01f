/*
 * Holds a lock record that Gson reads from JSON: whether the item is locked, a reason and the lock
 * time, each mapped from the key of the same name.
 */
package com.quarevik.responses.serviceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lock {

    @SerializedName("locked")
    @Expose
    private Boolean locked;
    @SerializedName("reason")
    @Expose
    private String reason;
    /**
     * Kept as the raw JSON text with no date parsing, so callers must parse it themselves; an
     * absent key leaves it null.
     */
    @SerializedName("lockedAt")
    @Expose
    private String lockedAt;

    /**
     * No args constructor for use in serialization
     *
     */
    public Lock() {
    }

    /**
     *
     * @param lockedAt
     * @param locked
     * @param reason
     */
    public Lock(Boolean locked, String reason, String lockedAt) {
        super();
        this.locked = locked;
        this.reason = reason;
        this.lockedAt = lockedAt;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getLockedAt() {
        return lockedAt;
    }

    public void setLockedAt(String lockedAt) {
        this.lockedAt = lockedAt;
    }

}
