/*
 * Thin static wrappers over org.json lookups. Each returns the named field of the given object and
 * throws JSONException when the key is missing or its value can't be read as that type.
 */
package com.jalvino.msfq.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResult {

    public static String getString(JSONObject object, String key) throws JSONException {
        return object.getString(key);
    }

    public static int getInt(JSONObject object, String key) throws JSONException {
        return object.getInt(key);
    }

    public static JSONArray getJSONArray(JSONObject object, String key) throws JSONException {
        return object.getJSONArray(key);
    }
}
