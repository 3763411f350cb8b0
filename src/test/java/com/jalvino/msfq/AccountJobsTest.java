/*
 * Robolectric tests drive the login, register, forgotten-password, reset and logout screens with
 * taps and typed text against the per-test backend from AppHarness. They check toasts, the stored
 * login state, the push alias and the backend's own replies. Each next screen is reached by
 * following the intent the previous activity started, and waitFor runs the main looper while
 * requests finish on other threads. The local helpers find views by id; refused clears the toast
 * record first, so an older toast cannot satisfy its check.
 */
package com.jalvino.msfq;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.jalvino.msfq.activity.LoginActivity;
import com.jalvino.msfq.activity.MainActivity;
import com.jalvino.msfq.activity.WebViewActivity;
import com.jalvino.msfq.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: login by code and by password, agreement, register, forgotten password, reset by code, logout. */
public class AccountJobsTest extends AppHarness {

    /**
     * Expected to be unregistered when a test starts, since register asks for a code for it and
     * succeeds.
     */
    private static final String NEW_PHONE = "13700137000";

    @Before
    public void forgetAlias() {
        // Setting a known alias before each test means that reading PHONE back through alias()
        // proves the login set it.
        JPushInterface.setAliasAndTags(RuntimeEnvironment.getApplication(), "nobody", null, null);
    }

    @Test
    public void quickLoginByCode() throws Exception {
        ActivityController<MainActivity> main = myTab();
        // The logged-out caption of the profile tab.
        assertEquals("登录/注册", text(main.get(), R.id.home4_tv_info));
        click(main.get(), R.id.home4_re_info);
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        Activity login = screen.get();
        set(login, R.id.quick_edit_phone, PHONE);
        TextView timer = click(login, R.id.quick_button_timer);
        assertFalse(timer.isEnabled());
        // The countdown starts as soon as the code request goes out, before the server answers.
        assertEquals("60秒后重新获取", timer.getText().toString());
        waitFor(() -> server.lastCode(PHONE) != null);
        String code = server.lastCode(PHONE);
        set(login, R.id.quick_edit_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.quick_tv_login);
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtils.getIsLogin());
        assertFalse(login.isFinishing());

        // the screen is left while the login runs (the server answers only after that): it still counts
        set(login, R.id.quick_edit_code, code);
        // The login click and the full teardown of the screen both run while this thread holds the
        // monitor of the server's store object.
        synchronized (ShopJobsTest.field(server, "store")) {
            click(login, R.id.quick_tv_login);
            screen.pause().stop().destroy();
        }
        waitFor(SPUtils::getIsLogin);
        // A reply code of "1" shows the backend accepts the token saved by the login.
        assertEquals("1", post("user/info", "token=" + SPUtils.getUserInfo().getToken()).getString("code"));
        assertEquals(PHONE, alias());
        // Pausing and resuming makes the tab read the stored login again and refresh its caption.
        main.pause().resume();
        assertEquals("小明", text(main.get(), R.id.home4_tv_info));
    }

    @Test
    public void passwordLogin() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        set(login, R.id.common_edit_phone, PHONE);
        set(login, R.id.common_edit_code, "654321");
        click(login, R.id.common_tv_login);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtils.getIsLogin());

        set(login, R.id.common_edit_code, PASSWORD);
        click(login, R.id.common_tv_login);
        // A successful login finishes the login activity, which is the signal the test waits for.
        waitFor(login::isFinishing);
        assertEquals("小明", SPUtils.getUserName());
        assertEquals("1", post("user/info", "token=" + SPUtils.getUserInfo().getToken()).getString("code"));
        assertEquals(PHONE, alias());
    }

    @Test
    public void agreementOpensBundledPage() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.bar_tv_other);
        Activity register = follow(login);
        // Pairs of screen and view id for the three agreement links: the quick tab, the password
        // tab and the register screen.
        Object[][] links = {{login, R.id.quick_tv_pro}, {login, R.id.common_tv_pro}, {register, R.id.register_tv_pro}};
        for (Object[] link : links) {
            Activity from = (Activity) link[0];
            TextView pro = click(from, (Integer) link[1]);
            assertEquals("《马上分期用户协议》", pro.getText().toString());
            Activity web = follow(from);
            assertTrue(web instanceof WebViewActivity);
            assertEquals("用户协议", text(web, R.id.title_text));
            assertEquals("file:///android_asset/reg.html",
                    shadowOf((WebView) web.findViewById(R.id.webview_wb)).getLastLoadedUrl());
        }
        // The \A delimiter makes next() return the whole asset as one token, so contains() checks
        // the full page.
        try (InputStream page = login.getAssets().open("reg.html")) {
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("马上分期用户协议"));
        }
    }

    @Test
    public void register() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.bar_tv_other);
        Activity reg = follow(login);
        set(reg, R.id.register_edit_phone, PHONE);
        TextView timer = (TextView) reg.findViewById(R.id.register_button_timer);
        // performClick, unlike tap, does not run the looper, so the disabled state is checked
        // before any reply is handled.
        timer.performClick();
        assertFalse(timer.isEnabled());
        // Re-enabling with the default label, the toast and the absence of a code all show that an
        // existing number is refused before any code is sent.
        waitFor(timer::isEnabled);
        assertEquals("获取验证码", timer.getText().toString());
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCode(PHONE));

        set(reg, R.id.register_edit_phone, NEW_PHONE);
        click(reg, R.id.register_button_timer);
        waitFor(() -> server.lastCode(NEW_PHONE) != null);
        // After a code is really sent, the countdown keeps the button disabled.
        assertFalse(timer.isEnabled());
        set(reg, R.id.register_edit_code, server.lastCode(NEW_PHONE));
        set(reg, R.id.register_edit_pwd, "abc123");
        set(reg, R.id.register_edit_agpwd, "abc123");
        click(reg, R.id.register_tv_btn);
        waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // The new account logs in by password, and its stored username is the phone number.
        passwordLogIn(login, NEW_PHONE, "abc123");
        assertEquals(NEW_PHONE, SPUtils.getUserInfo().getUsername());
    }

    @Test
    public void forgottenPassword() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.common_tv_forgetpwd);
        Activity forget = follow(login);
        set(forget, R.id.forgetpwd_edit_phone, PHONE);
        assertFalse(click(forget, R.id.forgetpwd_button_timer).isEnabled());
        waitFor(() -> server.lastCode(PHONE) != null);
        set(forget, R.id.forgetpwd_edit_code, server.lastCode(PHONE));
        set(forget, R.id.forgetpwd_edit_pwd, "654321");
        set(forget, R.id.forgetpwd_edit_agpwd, "654321");
        click(forget, R.id.forgetpwd_tv_btn);
        waitFor(forget::isFinishing);

        set(login, R.id.common_edit_phone, PHONE);
        set(login, R.id.common_edit_code, PASSWORD);
        click(login, R.id.common_tv_login);
        // The old password is rejected once the reset has gone through.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtils.getIsLogin());
        passwordLogIn(login, PHONE, "654321");
    }

    @Test
    public void resetPasswordByCodeFromSettings() {
        logIn();
        ActivityController<MainActivity> main = myTab();
        click(main.get(), R.id.home4_re_layout7);
        Activity settings = follow(main.get());
        click(settings, R.id.set_re_layout1);
        Activity setPwd = follow(settings);
        click(setPwd, R.id.setpwed_button_timer);
        waitFor(() -> server.lastCode(PHONE) != null);
        set(setPwd, R.id.setpwd_edit_code, server.lastCode(PHONE));
        set(setPwd, R.id.setpwd_edit_newpwd1, "654321");
        set(setPwd, R.id.setpwd_edit_newpwd2, "654321");
        click(setPwd, R.id.setpwe_tv_sure);
        waitFor(setPwd::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        // The reset logs the user out and closes settings, but the main screen stays open.
        assertFalse(SPUtils.getIsLogin());
        assertTrue(settings.isFinishing());
        assertFalse(main.get().isFinishing());

        // The reset screen itself starts the login screen.
        Activity login = follow(setPwd);
        assertTrue(login instanceof LoginActivity);
        passwordLogIn(login, PHONE, "654321");
    }

    @Test
    public void logout() throws Exception {
        logIn();
        String token = SPUtils.getUserInfo().getToken();
        ActivityController<MainActivity> main = myTab();
        assertEquals("小明", text(main.get(), R.id.home4_tv_info));
        click(main.get(), R.id.home4_re_layout7);
        Activity settings = follow(main.get());
        click(settings, R.id.set_tv_loginout);
        // The confirm button of the logout dialog is its negative button.
        Button sure = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("确认", sure.getText().toString());
        sure.performClick();
        // The backend's reply for the old token changes to "5" once the logout request has reached
        // it.
        waitFor(() -> "5".equals(post("user/info", "token=" + token).getString("code")));
        assertFalse(SPUtils.getIsLogin());
        assertTrue(settings.isFinishing());
        assertFalse(main.get().isFinishing());
        assertTrue(follow(settings) instanceof LoginActivity);
        main.pause().resume();
        assertEquals("登录/注册", text(main.get(), R.id.home4_tv_info));
    }

    /** Phone format, empty fields, mismatched passwords and the unticked agreement stop the request. */
    @Test
    public void validationRulesSendNothing() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        refused(login, R.id.quick_button_timer, "请输入手机号");
        set(login, R.id.quick_edit_phone, "1380013800");
        // A ten-digit number is refused, but the timer stays enabled, so no countdown started.
        assertTrue(refused(login, R.id.quick_button_timer, "请输入正确的手机号").isEnabled());
        set(login, R.id.quick_edit_phone, PHONE);
        refused(login, R.id.quick_tv_login, "请输入验证码");
        set(login, R.id.common_edit_phone, PHONE);
        refused(login, R.id.common_tv_login, "请输入密码");
        set(login, R.id.common_edit_code, PASSWORD);
        // The refusal that follows expects this tap to leave the agreement unaccepted.
        click(login, R.id.common_checkBox);
        refused(login, R.id.common_tv_login, "请阅读并同意《马上分期用户协议》");

        click(login, R.id.bar_tv_other);
        Activity reg = follow(login);
        set(reg, R.id.register_edit_phone, NEW_PHONE);
        set(reg, R.id.register_edit_code, "123456");
        set(reg, R.id.register_edit_pwd, "abc123");
        set(reg, R.id.register_edit_agpwd, "abc124");
        refused(reg, R.id.register_tv_btn, "两次输入的密码不一致");
        set(reg, R.id.register_edit_agpwd, "abc123");
        click(reg, R.id.register_checkBox);
        refused(reg, R.id.register_tv_btn, "请阅读并同意《马上分期用户协议》");

        click(login, R.id.common_tv_forgetpwd);
        Activity forget = follow(login);
        set(forget, R.id.forgetpwd_edit_phone, PHONE);
        set(forget, R.id.forgetpwd_edit_code, "123456");
        set(forget, R.id.forgetpwd_edit_agpwd, "654321");
        // The missing new password is reported even though the confirmation field is filled.
        refused(forget, R.id.forgetpwd_tv_btn, "请输入密码");

        // Runs the looper for about a second of wall time, moving the clock 50 ms each pass, so a
        // delayed request or toast from any refused tap would appear before the final checks.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            idleFor(50);
            Thread.sleep(20);
        }
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // No code was sent for the ten-digit number.
        assertNull(server.lastCode("1380013800"));
        assertFalse(SPUtils.getIsLogin() || login.isFinishing() || reg.isFinishing() || forget.isFinishing());
        // A direct code request for NEW_PHONE gets reply code "4", compared here after the refused
        // register attempt.
        assertEquals("4", post("user/loginCode", "phone=" + NEW_PHONE).getString("code"));
    }

    private ActivityController<MainActivity> myTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The fourth bottom tab is the profile tab whose caption and rows the tests use.
        click(main.get(), R.id.bottom_choose_rb4);
        return main;
    }

    private static void passwordLogIn(Activity login, String phone, String pwd) {
        set(login, R.id.common_edit_phone, phone);
        set(login, R.id.common_edit_code, pwd);
        click(login, R.id.common_tv_login);
        waitFor(login::isFinishing);
        assertTrue(SPUtils.getIsLogin());
    }

    private static View refused(Activity a, int id, String toast) {
        // Clearing first ensures the toast checked below came from this tap.
        ShadowToast.reset();
        View v = click(a, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return v;
    }

    /**
     * The cast is unchecked; a wrong view type fails where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    private static <V extends View> V click(Activity a, int id) {
        V v = (V) a.findViewById(id);
        tap(v);
        return v;
    }

    /**
     * Text is set directly, without a tap or a looper run, as validation reads it only on the next
     * click.
     */
    private static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** The alias the push stand-in keeps, read back through its callback (a null alias keeps it). */
    private static String alias() {
        // A one-slot array lets the callback lambda store the alias it receives.
        final String[] kept = new String[1];
        JPushInterface.setAliasAndTags(RuntimeEnvironment.getApplication(), null, null,
                (code, alias, tags) -> kept[0] = alias);
        // The callback may arrive on another thread, so the test waits until the slot is filled.
        waitFor(() -> kept[0] != null);
        return kept[0];
    }

}
