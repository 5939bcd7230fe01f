/*
 * Carries the result of an app version check: two Boolean flags read from annotated JSON keys,
 * plus two message strings. Absent flags stay null, so callers need a null check before unboxing.
 */
package com.quarevik.responses.appVersionResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("criticalAppUpdate")
    @Expose
    private Boolean criticalAppUpdate;
    @SerializedName("versionAppUpdate")
    @Expose
    private Boolean versionAppUpdate;
    private String criticalMessage;
    private String updateMessage;


    public Boolean getCriticalAppUpdate() {
        return criticalAppUpdate;
    }

    public void setCriticalAppUpdate(Boolean criticalAppUpdate) {
        this.criticalAppUpdate = criticalAppUpdate;
    }

    public Boolean getVersionAppUpdate() {
        return versionAppUpdate;
    }

    public void setVersionAppUpdate(Boolean versionAppUpdate) {
        this.versionAppUpdate = versionAppUpdate;
    }

    public String getCriticalMessage() {
        return criticalMessage;
    }

    public void setCriticalMessage(String criticalMessage) {
        this.criticalMessage = criticalMessage;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }
}
