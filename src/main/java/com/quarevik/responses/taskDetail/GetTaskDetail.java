/*
 * Reply of getTaskDetail; it is Serializable, which in turn needs its Data and that Data's members
 * to be serializable too.
 */
package com.quarevik.responses.taskDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Details of one booking task.
 */
public class GetTaskDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
