package com.jalvino.msfq.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities; BaseActivity adds each one in onCreate and removes it in onDestroy.
 */
public class CacheActivityUtils {

    private static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every cached activity except those of the class kept.
     */
    public static void finishOtherActivity(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }

    public static void finishSingleActivityByClass(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
