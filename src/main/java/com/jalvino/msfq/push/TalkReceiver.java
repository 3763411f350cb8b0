/*
 * Handles JPush broadcasts for the app. Custom messages are shown as a local notification that
 * opens WelcomeActivity. A tapped push notification opens CommodityDetailsActivity when its extra
 * JSON carries a numeric goodsId. Registration, received notifications and connection changes are
 * only logged. sendLocalNotification reuses the incoming intent, with its extras, as the tap
 * target and uses request code and notification id 100, so each new message replaces the previous
 * notification.
 */
package com.jalvino.msfq.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.jalvino.msfq.R;
import com.jalvino.msfq.activity.CommodityDetailsActivity;
import com.jalvino.msfq.activity.WelcomeActivity;
import com.jalvino.msfq.utils.JsonResult;

import org.json.JSONObject;

public class TalkReceiver extends BroadcastReceiver {

    private static final String TAG = "TalkReceiver";
    /**
     * Fetched on the first broadcast and kept for later ones on this receiver instance.
     */
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (nm == null) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // The extras are logged for every action and are read by the message and notification
        // branches.
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + bundle);

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.i(TAG, ">>>>收到了自定义消息" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            Log.i(TAG, ">>>>收到了自定义消息可选设置" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            Log.i(TAG, ">>>>收到了自定义消息可选设置" + bundle.getString(JPushInterface.EXTRA_EXTRA));

            //通知栏显示通知
            sendLocalNotification(context, intent);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

            Log.i(TAG, ">>>>>>接受到推送下来的通知");
            Log.i(TAG, ">>>>用户点击打开了通知" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            Log.i(TAG, ">>>>用户点击打开了通知可选设置" + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

            Log.i(TAG, ">>>>用户点击打开了通知");
            Log.i(TAG, ">>>>用户点击打开了通知" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            Log.i(TAG, ">>>>用户点击打开了通知可选设置" + bundle.getString(JPushInterface.EXTRA_EXTRA));
            // -110 means no product id: it stays when the extra is missing, is not JSON, or
            // goodsId does not parse as an int. For example, an extra of {"goodsId":"42"} gives
            // ids 42 and opens the details screen with the extra "ids" set to 42.
            int ids = -110;
            try {
                JSONObject jsObject = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                String datas = JsonResult.getString(jsObject, "goodsId");
                ids = Integer.parseInt(datas);
            } catch (Exception e) {
            }
            if (ids != -110) {  //打开商品详情
                Intent i = new Intent(context, CommodityDetailsActivity.class);
                i.putExtra("ids", ids);
                // NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TOP
                // brings an existing details screen forward by finishing the activities above it.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.e(TAG, "[MyReceiver]" + intent.getAction() + " connected:" + connected);
        } else {
            Log.d(TAG, ">>>>>>>>>>Unhandled intent - " + intent.getAction());
        }

    }


    private void sendLocalNotification(Context context, Intent data) {

        int id = (int) System.currentTimeMillis();
        if (data != null) {
            // The received broadcast intent itself is turned into a MAIN/LAUNCHER intent and
            // reused as the tap target, so it keeps its extras. Its target, the receiver, becomes
            // the launcher activity.
            data.addCategory(Intent.CATEGORY_LAUNCHER);
            data.setAction(Intent.ACTION_MAIN);
            data.setClass(context, WelcomeActivity.class);

            // FLAG_UPDATE_CURRENT with the fixed request code 100 makes the single pending intent
            // carry the latest message's extras.
            PendingIntent pIntent = PendingIntent.getActivity(context, 100, data, PendingIntent.FLAG_UPDATE_CURRENT);

            // The title is the custom message text taken from EXTRA_MESSAGE.
            Notification notification = new NotificationCompat.Builder(context)
                    .setContentTitle(data.getExtras().getString(JPushInterface.EXTRA_MESSAGE))
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)//使用默认方式（铃声、闪光、振动）
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon))
                    .setContentIntent(pIntent)
                    .setSmallIcon(R.mipmap.app_icon)
                    .build();

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 100 is fixed, so a new message replaces the notification already shown instead of
            // adding another.
            manager.notify(100, notification);

        }
    }
}
