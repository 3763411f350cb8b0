package com.jalvino.msfq.view.selectorphoto;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of the photo picker: its open screens and how many photos may be picked.
 */
public class PublicWay {
    public static List<Activity> activityList = new ArrayList<Activity>();

    public static int num = 9;
}
