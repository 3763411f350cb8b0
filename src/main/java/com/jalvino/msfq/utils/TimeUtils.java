package com.jalvino.msfq.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String MillisToStr(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * type 1 adds the time, "yyyy-MM-dd HH:mm"; other types give the date only.
     */
    public static String MillisToStr(long millis, int type) {
        String pattern = type == 1 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd" to milliseconds; empty or unreadable text gives the current time.
     */
    public static long StrToMillis(String date) {
        if (date == null || date.trim().isEmpty()) {
            return System.currentTimeMillis();
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date.trim()).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Milliseconds given as text to "yyyy-MM-dd"; "" when it is no number.
     */
    public static String InputTimetamp(String millis) {
        return format(millis, "yyyy-MM-dd");
    }

    public static String InputTimetampAll(String millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    private static String format(String millis, String pattern) {
        try {
            return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(millis.trim())));
        } catch (Exception e) {
            return "";
        }
    }
}
