/*
 * Tests the 我的 tab of MainActivity and the screens its rows open, driven through Robolectric
 * against the harness's backend replacement. Small static helpers are shared by the tests: width
 * tells images apart by pixel width (ProfileTest uses it too), next reads the class of the next
 * started activity, rows waits for a list to lay out, and failedRefresh forces a refused refresh.
 * Most tests call logIn first so that SPUtils holds a user and token; failedRefresh needs that
 * token to end the session on the server before it triggers the refresh.
 */
package com.jalvino.msfq;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.msfq.activity.*;
import com.jalvino.msfq.utils.SPUtils;
import com.jalvino.msfq.view.MySwitchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** My jobs: the 我的 tab and the screens it opens. */
public class MyJobsTest extends AppHarness {

    /** ButterKnife drops a click until its posted re-enable has run; a user taps later than that. */
    static int width(ImageView v) {
        // Width of the bitmap behind the view's drawable, used to tell which image has loaded (120
        // for the avatar, 96 for the placeholder, 50 for a cropped head). The cast fails if the
        // drawable is not a BitmapDrawable.
        return ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth();
    }

    static String next(Activity a) {
        // Each call takes one intent off the shadow's queue, so a loop of taps asserts exactly one
        // start per tap; it throws if nothing was started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static RecyclerView rows(Activity a, int count) {
        RecyclerView rv = a.findViewById(R.id.list_recyler_view);
        // The first second of idling lets the list request go out before the count is polled.
        idleFor(1000);
        waitFor(() -> {
            idleFor(100);
            // Counts laid-out child views, not adapter items, so count must fit on one screen.
            return rv.getChildCount() == count;
        });
        return rv;
    }

    @Test
    public void meTabSendsRowsToLoginThenToTheirScreens() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // The fourth bottom tab is 我的.
        tap(main.findViewById(R.id.bottom_choose_rb4));
        TextView info = main.findViewById(R.id.home4_tv_info);
        assertEquals("登录/注册", info.getText().toString());
        int[] rows = {R.id.home4_re_info, R.id.home4_re_layout1, R.id.home4_re_layout2, R.id.home4_re_layout3,
                R.id.home4_re_layout4, R.id.home4_re_layout5, R.id.home4_re_layout6, R.id.home4_re_layout7};
        // Logged out, every row, including the header, leads to LoginActivity.
        for (int id : rows) {
            tap(main.findViewById(id));
            assertEquals(LoginActivity.class.getName(), next(main));
        }
        logIn();
        // The pause/resume cycle is what brings the logged-in user into the header before the name
        // is checked.
        c.pause().resume();
        assertEquals("小明", info.getText().toString());
        ImageView head = main.findViewById(R.id.home4_img_header);
        waitFor(() -> width(head) == 120); // avatar_1.png; the placeholder is 96
        // Parallel to rows: tapping rows[i] must open screens[i].
        Class<?>[] screens = {PersonalDetailsActivity.class, MyShowBillActivity.class, MyCollectActivity.class,
                MyMessageActivity.class, FeedBackActivity.class, HelpCenterActivity.class, FAQActivity.class, SetActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), next(main));
        }
    }

    @Test
    public void collectionsMarkOffShelfRefreshAndOpenDetail() throws Exception {
        logIn();
        MyCollectActivity a = start(MyCollectActivity.class);
        RecyclerView rv = rows(a, 2);
        // The second row leads with the off-shelf label, which the first row lacks.
        assertEquals(Arrays.asList("华为 Mate 60 Pro 手机", "￥5999.00", "京东"), shownTexts(rv.getChildAt(0)));
        assertEquals(Arrays.asList("已下架", "苹果 MacBook Air 笔记本电脑", "￥7999.00", "京东"), shownTexts(rv.getChildAt(1)));
        // pull to refresh: page 1 again, not appended
        SwipeRefreshLayout swipe = a.findViewById(R.id.list_swiperefresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Sleeping and idling in turns gives the background response real time to arrive and then
        // delivers it on the main looper.
        idleFor(1000);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            idleFor(100);
        }
        // Still two items after the refresh.
        assertEquals(2, rv.getAdapter().getItemCount());
        tap(rv.getChildAt(1));
        Activity detail = follow(a);
        // The tapped row's goods id, 15, travels in the "ids" extra.
        assertEquals(15, detail.getIntent().getIntExtra("ids", 0));
        waitFor(() -> shownTexts(detail.getWindow().getDecorView()).contains("苹果 MacBook Air 笔记本电脑"));

        // a refresh that fails keeps the list
        failedRefresh(swipe);
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    /** A pull to refresh whose request the server refuses: the login has ended meanwhile. */
    static void failedRefresh(SwipeRefreshLayout swipe) throws Exception {
        // Ends the session on the server with the stored token, so the next refresh request is
        // refused. The listener is then called through its private field instead of a drag
        // gesture.
        post("user/logout", "token=" + SPUtils.getUserInfo().getToken());
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        idleFor(1000);
        // Waits until the login-expired toast shows.
        waitFor(() -> "登录已失效，请重新登录".equals(getTextOfLatestToast()));
        // One more idle so any UI work queued after the toast runs before the caller asserts.
        idleFor(100);
    }

    @Test
    public void messagesShowDateAndUnreadMarkOrTheEmptyView() throws Exception {
        logIn();
        MyMessageActivity messages = start(MyMessageActivity.class);
        RecyclerView rv = rows(messages, 2);
        assertEquals("欢迎加入", shownTexts(rv.getChildAt(0)).get(0));
        // The second text is the message time, in year-month-day form followed by the time.
        assertTrue(shownTexts(rv.getChildAt(0)).get(1).startsWith("2024-05-31 "));
        // The first message shows no unread mark and the second shows it.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.msg_center_item_img).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.msg_center_item_img).getVisibility());
        // a refresh that fails keeps the messages, and no empty view
        failedRefresh(messages.findViewById(R.id.list_swiperefresh_layout));
        assertEquals(2, rv.getAdapter().getItemCount());
        // list_layoutview is the empty view; it must stay hidden while rows remain.
        assertFalse(messages.findViewById(R.id.list_layoutview).isShown());
        // 13900139000 has no messages
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.common_edit_phone)).setText("13900139000");
        ((EditText) login.findViewById(R.id.common_edit_code)).setText(PASSWORD);
        tap(login.findViewById(R.id.common_tv_login));
        // The stored user name changing to the second account's name marks that login as done.
        waitFor(() -> "小红".equals(SPUtils.getUserName()));
        // A fresh screen for the account with no messages; its empty view must show the
        // no-messages text.
        View empty = start(MyMessageActivity.class).findViewById(R.id.list_layoutview);
        idleFor(1000);
        waitFor(() -> {
            idleFor(100);
            return shownTexts(empty).contains("暂无消息数据");
        });
    }

    @Test
    public void feedbackFiltersEmojiCountsRefusesEmptyAndIsStored() {
        logIn();
        FeedBackActivity a = start(FeedBackActivity.class);
        EditText title = a.findViewById(R.id.feed_edit_title);
        EditText content = a.findViewById(R.id.feed_edit_conent);
        // Content is the three characters with spaces around them, plus an emoji written as a
        // surrogate pair.
        content.setText(" 很好用 ");
        content.append("\uD83D\uDE00");
        // The counter reads 3: neither the emoji nor the surrounding spaces count.
        assertEquals("3/150", ((TextView) a.findViewById(R.id.feed_tv_num)).getText().toString());
        tap(a.findViewById(R.id.feed_tv_commit));
        // With the title still empty, commit is refused with this toast.
        assertEquals("内容不能为空", getTextOfLatestToast());
        title.setText("建议");
        // A symbol appended to the title is dropped before it is stored.
        title.append("\u2600");
        tap(a.findViewById(R.id.feed_tv_commit));
        waitFor(a::isFinishing);
        // The server holds a single feedback entry: the phone as username, the title without the
        // symbol, and the content trimmed and without the emoji.
        assertEquals("[{username=" + PHONE + ", title=建议, message=很好用}]", server.feedbacks().toString());
        assertEquals("提交成功，感谢您的反馈", getTextOfLatestToast());
    }

    @Test
    public void helpCenterDialsChatsAndCopies() {
        HelpCenterActivity a = start(HelpCenterActivity.class);
        // The first row dials the shown hotline.
        tap(a.findViewById(R.id.help_lin_layout1));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        tap(a.findViewById(R.id.help_lin_layout2));
        assertEquals("请下载安装QQ", getTextOfLatestToast());
        // With no QQ package installed, only a toast appears and nothing starts.
        assertNull(shadowOf(a).getNextStartedActivity());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers a package with QQ's name so the app's check finds it.
        shadowOf(a.getPackageManager()).installPackage(qq);
        tap(a.findViewById(R.id.help_lin_layout2));
        assertEquals("mqqwpa", shadowOf(a).getNextStartedActivity().getData().getScheme());
        tap(a.findViewById(R.id.help_tv_copy));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy row puts the account text on the clipboard.
        assertEquals("example_account", cm.getText().toString());
        assertEquals("复制成功", getTextOfLatestToast());
    }

    @Test
    public void faqAndAboutOpenWithTitlesAndClose() {
        FAQActivity faq = start(FAQActivity.class);
        assertTrue(shownTexts(faq.getWindow().getDecorView()).containsAll(Arrays.asList("常见问题", "1. 马上分期是什么？")));
        tap(faq.findViewById(R.id.bar_img_back));
        assertTrue(faq.isFinishing());
        SetActivity set = start(SetActivity.class);
        tap(set.findViewById(R.id.set_re_layout2));
        // follow gives the activity started from the settings row.
        Activity about = follow(set);
        assertTrue(shownTexts(about.getWindow().getDecorView()).contains("关于我们"));
        tap(about.findViewById(R.id.bar_img_back));
        assertTrue(about.isFinishing());
    }

    @Test
    public void settingsPushSwitchIsSentStoredAndApplied() {
        logIn();
        SetActivity a = start(SetActivity.class);
        // Version text as shown on the settings screen.
        assertEquals("1.1.0", ((TextView) a.findViewById(R.id.set_tv_version)).getText().toString());
        MySwitchView sw = a.findViewById(R.id.switch_view);
        // isOn is the switch's private state, read by reflection; it starts on.
        assertTrue(ReflectionHelpers.<Boolean>getField(sw, "isOn"));
        tap(sw);
        // Turning the switch off stores 1 both on the server and locally, so 1 means push is off
        // and 0 means on.
        waitFor(() -> server.isPush(PHONE) == 1 && SPUtils.getIsPush() == 1);
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        assertEquals("已关闭消息推送", getTextOfLatestToast());
        // A new settings screen starts from the stored value, so its switch is off.
        MySwitchView again = start(SetActivity.class).findViewById(R.id.switch_view);
        assertFalse(ReflectionHelpers.<Boolean>getField(again, "isOn"));
        tap(again);
        waitFor(() -> server.isPush(PHONE) == 0 && SPUtils.getIsPush() == 0);
        assertFalse(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
    }
}
