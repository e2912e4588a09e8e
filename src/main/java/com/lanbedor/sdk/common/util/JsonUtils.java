/*
 * Parses JSON into a given class with one shared Gson instance.
 */
package com.lanbedor.sdk.common.util;

import com.google.gson.Gson;

public class JsonUtils {

    /**
     * Gson is thread-safe, so all calls share one instance.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
