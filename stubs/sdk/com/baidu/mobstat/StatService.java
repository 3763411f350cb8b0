/*
 * Stand-in for Baidu mobile statistics (com.baidu.mobstat), which no reachable registry serves.
 * An analytics service needs Baidu's servers, so each call the app makes is only logged.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";

    public static void setSendLogStrategy(Context context, SendStrategyEnum strategy, int interval, boolean onlyWifi) {
        Log.d(TAG, "setSendLogStrategy " + strategy + " " + interval + " " + onlyWifi);
    }

    public static void setOn(Context context, int flags) {
        Log.d(TAG, "setOn " + flags);
    }

    public static void setLogSenderDelayed(int seconds) {
        Log.d(TAG, "setLogSenderDelayed " + seconds);
    }

    public static void setSessionTimeOut(int seconds) {
        Log.d(TAG, "setSessionTimeOut " + seconds);
    }

    public static void setDebugOn(boolean on) {
        Log.d(TAG, "setDebugOn " + on);
    }

    public static void setAppChannel(Context context, String channel, boolean save) {
        Log.d(TAG, "setAppChannel " + channel + " " + save);
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
        Log.d(TAG, "onEvent " + eventId + " " + label + " " + count);
    }

    public static void onPageStart(Context context, String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "onPageEnd " + pageName);
    }
}
