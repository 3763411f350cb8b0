/*
 * Shows a toast whose length is chosen from a millisecond duration, since Toast takes only its two
 * fixed lengths.
 */
package com.jalvino.msfq.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Exactly 2000 ms still gives the short toast; 2001 gives the long one.
     */
    public static final int LENGTH_SHORT = 2000;

    /**
     * Durations above 2000 ms show the long toast.
     */
    public static void TextToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration > LENGTH_SHORT ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
