/*
 * Converts dp to pixels using the screen density, rounding to nearest: 10 dp at density 1.5 gives
 * 10 × 1.5 + 0.5 = 15.5, which truncates to 15.
 */
package com.jalvino.msfq.utils;

import com.jalvino.msfq.app.ZnsbApp;

public class DisplayUtil {

    public static int dip2px(float dpValue) {
        float scale = ZnsbApp.mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
