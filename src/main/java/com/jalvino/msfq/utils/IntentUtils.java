package com.jalvino.msfq.utils;

import android.app.Activity;
import android.content.Intent;

import com.jalvino.msfq.R;

import java.util.Map;

public class IntentUtils {

    /**
     * Starts cls with each map entry as an extra: an Integer as an int extra, anything else as a
     * String extra. The map may be null.
     */
    public static void startActivityAnimGeneral(Activity activity, Class<?> cls, Map<String, Object> map) {
        Intent intent = new Intent(activity, cls);
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    intent.putExtra(key, (Integer) value);
                } else if (value != null) {
                    intent.putExtra(key, value.toString());
                }
            }
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }
}
