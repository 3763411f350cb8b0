package com.jalvino.msfq.utils;

/**
 * Values shared across the app while it runs.
 */
public class OverallData {

    // 渠道
    private static String channel;
    // 1: 晒单已发布, 列表需要重新加载
    private static int reload;

    public static void setChannel(String channel) {
        OverallData.channel = channel;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setReload(int reload) {
        OverallData.reload = reload;
    }
}
