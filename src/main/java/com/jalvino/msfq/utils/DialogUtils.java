package com.jalvino.msfq.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Prompt dialog with up to three buttons (left, center, right); a null title or button text
 * leaves it out. Each button dismisses the dialog and calls its method.
 */
public class DialogUtils {

    public interface OnMenuClick {
        void onLeftMenuClick();

        void onCenterMenuClick();

        void onRightMenuClick();
    }

    public static void showPromptDialog(Context context, String title, String message, String left,
                                        String center, String right, final OnMenuClick onMenuClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // The framework lays out neutral, negative and positive from left to right.
        if (left != null) {
            builder.setNegativeButton(left, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onMenuClick.onLeftMenuClick();
                }
            });
        }
        if (center != null) {
            builder.setNeutralButton(center, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onMenuClick.onCenterMenuClick();
                }
            });
        }
        if (right != null) {
            builder.setPositiveButton(right, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onMenuClick.onRightMenuClick();
                }
            });
        }
        builder.create().show();
    }
}
