/*
 * Tests the app's handling of the broadcasts the push SDK sends. A custom message becomes a single
 * notification whose tap starts the launcher activity, an opened notification starts goods detail
 * only when its extra carries goodsId, and logging in sets the push alias to the phone. All
 * broadcasts go through push, which idles the main looper so the receiver has run before any
 * assertion.
 */
package com.jalvino.msfq;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jalvino.msfq.activity.CommodityDetailsActivity;
import com.jalvino.msfq.activity.WelcomeActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Push jobs: the broadcasts a push service sends reach TalkReceiver through the manifest. */
public class PushJobsTest extends AppHarness {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends an implicit broadcast as the push service does: its action and the app's category. */
    private void push(String action, String key, String value) {
        Intent intent = new Intent(action).putExtra(key, value);
        // The app's package as category lets the manifest's receiver filter match the implicit
        // broadcast.
        intent.addCategory(app.getPackageName());
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customMessageIsShownAsNotification() throws Exception {
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "新品上架");

        List<Notification> shown = shadowOf((NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("新品上架", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // a tap on it opens the app as its launcher icon does
        shown.get(0).contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The started intent is resolved through the package manager rather than read for a
        // component, and must land on WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    @Test
    public void openedNotificationOpensGoodsOnlyWithGoodsId() {
        // The JSON extra {"goodsId":3} becomes the "ids" extra 3 on CommodityDetailsActivity.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"goodsId\":3}");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("ids", 0));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"type\":\"news\"}");
        // An extra without goodsId starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginSetsAliasToPhone() {
        // The alias is cleared first, so the alias found afterwards comes from logIn.
        JPushInterface.setAliasAndTags(app, "", null, null);
        logIn();

        // A one-element array lets the anonymous callback hand the alias out.
        final String[] alias = new String[1];
        JPushInterface.setAliasAndTags(app, null, null, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String a, Set<String> tags) {
                alias[0] = a;
            }
        });
        // The idle runs the callback on the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PHONE, alias[0]);
    }
}
