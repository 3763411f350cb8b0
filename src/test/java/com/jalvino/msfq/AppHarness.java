package com.jalvino.msfq;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvino.msfq.activity.LoginActivity;
import com.jalvino.msfq.utils.SPUtils;
import com.jalvino.msfq.utils.UrlUtils;

import com.jalvino.msfq.server.BackendServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend replacement on the app's host setting for each test,
 * and waiting for the app's background requests while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /** The seed account of stubs/server/data/seed.json. */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";

    protected BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start(8080);
    }

    /**
     * A user's tap: the click, then what the main thread does before the next tap. ButterKnife
     * ignores clicks until a reset it posts has run, which a user's pause between taps lets run;
     * Robolectric drops that post when a test ends, so it is done here.
     */
    public static void tap(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs the seed account in through the password tab of LoginActivity, as a user does. */
    public static void logIn() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.common_edit_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.common_edit_code)).setText(PASSWORD);
        tap(login.findViewById(R.id.common_tv_login));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SPUtils.getIsLogin();
            }
        });
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not reached in time");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets delayed main-thread work run, e.g. the 1 s and 100 ms posts of the list screens. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** Starts the activity that the given one asked to start, as the system would. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing was started from " + from);
        }
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The reply of a plain form POST to the backend, as another client sends it. */
    public static JSONObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(UrlUtils.HOST + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
