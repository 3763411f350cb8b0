/*
 * Keeps settings and the user in one private SharedPreferences file, opened through
 * ZnsbApp.mContext. saveToApp and getFromApp pick the typed put or get from the runtime type of
 * the value or the default, so a key must be read with a default of the type it was saved as. The
 * user and the search history are stored as Gson JSON text. Login state, name and avatar are read
 * again from the stored user on every call.
 */
package com.jalvino.msfq.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvino.msfq.app.ZnsbApp;
import com.jalvino.msfq.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Everything the app keeps is in one shared preferences file. The user is stored as JSON; a
 * stored token means logged in.
 */
public class SPUtils {

    /**
     * Changing either name leaves data saved under the old one unread.
     */
    private static final String FILE_NAME = "msfq_config";
    private static final String USER_INFO = "user_info";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value with its own type: Integer, Long, Float, Boolean, else as text.
     */
    public static void saveToApp(String key, Object value) {
        SharedPreferences.Editor editor = getSp(ZnsbApp.mContext).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value.
        editor.apply();
    }

    /**
     * Reads the value with the type of the default.
     */
    public static Object getFromApp(String key, Object defaultObject) {
        SharedPreferences sp = getSp(ZnsbApp.mContext);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        // Any other default, null included, reads a String. Reading a key that was stored as
        // another type throws ClassCastException.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void putUserInfo(UserInfoBean userInfo) {
        saveToApp(USER_INFO, new Gson().toJson(userInfo));
    }

    /**
     * The stored user, or an empty one when nobody is logged in.
     */
    public static UserInfoBean getUserInfo() {
        UserInfoBean userInfo = GsonUtils.getGsonData(UserInfoBean.class, (String) getFromApp(USER_INFO, ""));
        // A null parse result becomes an empty UserInfoBean, so callers can use its getters
        // without a null check.
        return userInfo == null ? new UserInfoBean() : userInfo;
    }

    public static boolean getIsLogin() {
        return !TextUtils.isEmpty(getUserInfo().getToken());
    }

    /**
     * The nickname, else the phone.
     */
    public static String getUserName() {
        UserInfoBean userInfo = getUserInfo();
        return TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getUsername() : userInfo.getNickname();
    }

    public static String getHeadLogo() {
        return getUserInfo().getLogo();
    }

    /**
     * 0: push on (the default), 1: off.
     */
    public static int getIsPush() {
        // The int default makes getFromApp call getInt, so the cast to Integer holds as long as
        // the key was saved as an Integer.
        return (Integer) getFromApp(ConfigUtils.INFO_ISPUSH, 0);
    }

    public static List<String> getHistoryData() {
        String[] history = GsonUtils.getGsonData(String[].class, (String) getFromApp(ConfigUtils.INFO_HISTORY_DATA, ""));
        List<String> list = new ArrayList<>();
        if (history != null) {
            // When nothing is parsed the list is empty. It is always a new ArrayList, which the
            // caller may change and pass to setHistoryData.
            Collections.addAll(list, history);
        }
        return list;
    }

    public static void setHistoryData(List<String> list) {
        saveToApp(ConfigUtils.INFO_HISTORY_DATA, new Gson().toJson(list));
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}
