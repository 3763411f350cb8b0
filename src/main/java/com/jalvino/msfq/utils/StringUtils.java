package com.jalvino.msfq.utils;

public class StringUtils {

    /**
     * Hides the middle four digits of an 11-digit number: 13800138000 gives 138****8000. Other
     * text is returned as it is.
     */
    public static String Phone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
