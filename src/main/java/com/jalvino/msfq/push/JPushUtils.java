/*
 * Registers a logged-in phone number as the push alias and logs the outcome. A single lazily
 * created instance holds one callback, which setJPushAlias passes with each request. The callback
 * only logs and does not retry.
 */
package com.jalvino.msfq.push;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.jalvino.msfq.app.ZnsbApp;
import com.jalvino.msfq.utils.LogUtils;

import java.util.Set;

public class JPushUtils {
    private static final String TAG = "JPush";
    public static JPushUtils jpush = null;

    /**
     * Creates the instance on the first call; later calls return the same object held in the
     * public static field.
     */
    public static JPushUtils getInstance() {
        if (jpush == null)
            jpush = new JPushUtils();
        return jpush;
    }

    public void setJPushAlias(String phone) {
        JPushInterface.setAliasAndTags(ZnsbApp.mContext, phone, null, mAliasTagCallback);
    }

    private final TagAliasCallback mAliasTagCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // 0 is logged as success, 6002 as a timeout, and any other code as an error.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success" + code;
                    LogUtils.i("JPush", logs + "---" + alias);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    LogUtils.i("JPush", logs);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    LogUtils.e("JPush", logs);
                    break;
            }

        }
    };

}
