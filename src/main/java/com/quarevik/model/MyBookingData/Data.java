/*
 * Holds booking lists read from JSON: finished tasks under the key succfullTask and upcoming tasks
 * under upcomingTask, plus a free-form map for extra values.
 */
package com.quarevik.model.MyBookingData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Data {

    /**
     * Both lists start empty, so when a key is absent from the JSON the getters return an empty
     * list rather than null.
     */
    @SerializedName("succfullTask")
    private List<SuccessfulTask> successfulTask = new ArrayList<SuccessfulTask>();
    private List<UpcomingTask> upcomingTask = new ArrayList<UpcomingTask>();
    /**
     * getAdditionalProperties returns this same map, not a copy, so callers can change it
     * directly.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The successfulTask
     */
    public List<SuccessfulTask> getSuccessfulTask() {
        return successfulTask;
    }

    /**
     * @param successfulTask The successfulTask
     */
    public void setSuccessfulTask(List<SuccessfulTask> successfulTask) {
        this.successfulTask = successfulTask;
    }

    /**
     * @return The upcomingTask
     */
    public List<UpcomingTask> getUpcomingTask() {
        return upcomingTask;
    }

    /**
     * @param upcomingTask The upcomingTask
     */
    public void setUpcomingTask(List<UpcomingTask> upcomingTask) {
        this.upcomingTask = upcomingTask;
    }

    /**
     * @return The additionalProperties
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds to the map, and a repeated name replaces the earlier value, as HashMap.put does.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
