package com.jalvino.msfq.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of a HttpUtils request, called on the main thread. onSucceed gets the reply's code and its
 * data object.
 */
public abstract class ResponseUtils {

    public abstract void onSucceed(String code, JSONObject data) throws JSONException;

    public abstract void onFailure(String result);
}
