package com.jalvino.msfq.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * Null when the text does not parse into the class.
     */
    public static <T> T getGsonData(Class<T> cls, String json) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
