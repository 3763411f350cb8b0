package com.jalvino.msfq.utils;

/**
 * Keys of the values kept in the shared preferences.
 */
public class ConfigUtils {
    // 搜索历史
    public static final String INFO_HISTORY_DATA = "info_history_data";
    // 推送开关 0开 1关
    public static final String INFO_ISPUSH = "info_ispush";
}
