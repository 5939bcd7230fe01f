/*
 * Builds a new Gson on each call, with pretty printing for indented multi-line JSON.
 */
package com.quarevik.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHelper {

    public static Gson use() {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        return builder.create();
    }
}
