/*
 * In nextf, the start is requested before the caller finishes, and goBack only finishes the
 * current screen.
 */
package com.jalvino.msfq.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Plain screen changes: start with extras, start and finish, go back.
 */
public class ActivityUtil {

    public static void next(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public static void nextf(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }

    public static void goBack(Activity activity) {
        activity.finish();
    }
}
