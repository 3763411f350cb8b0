/*
 * Tests the shop side: the welcome screen, the bottom tabs and back-to-exit, the home sections,
 * the paged category lists, goods detail, search and its results. Helpers find shown texts, tap
 * list rows with real touch events, wait for lists to reach an item count, and run searches
 * through the keyboard's search action. addCategories extends the backend replacement's data by
 * reflection before a screen loads it. shortcutRequests counts the launcher-shortcut broadcasts
 * sent so far.
 */
package com.jalvino.msfq;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvino.msfq.activity.*;
import com.jalvino.msfq.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Shop jobs: launch, tabs, home, categories, goods detail, search and its results. */
public class ShopJobsTest extends AppHarness {

    static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Fails with a clear message when nothing started, instead of a NullPointerException
        // further on.
        assertNotNull("nothing started", i);
        return i;
    }

    static void assertOpens(Activity a, Class<?> cls) {
        assertEquals(cls.getName(), next(a).getComponent().getClassName());
    }

    /** The shown TextView with exactly this text. */
    static TextView text(View root, String s) {
        // isShown also checks ancestors, so text inside a hidden subtree is never matched; the
        // search is depth-first and the first match in child order wins, null if none.
        if (root.isShown() && root instanceof TextView && s.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A finger tap at the centre of a row, as OnItemTouchListener's gesture detector sees it. */
    static void tap(RecyclerView rv, View row) {
        // getLeft and getTop are relative to the RecyclerView, so the centre is in its
        // coordinates; a row at left 0, width 360, top 100, height 80 is tapped at (180, 140).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP follows DOWN at the same point after 50 ms, so the item touch listener's gesture
        // detector reads a single tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // Unlike MyJobsTest.rows, this waits for the adapter's item count, plus at least one
        // laid-out row.
        waitFor(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        return rv;
    }

    static void search(Activity a, String words) {
        EditText box = a.findViewById(R.id.search_edit_content);
        box.setText(words);
        // The keyboard's search action runs the search, as the key on the soft keyboard would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Adds categories ids from..to (no goods) to the backend replacement's data. */
    @SuppressWarnings("unchecked")
    void addCategories(int from, int to) throws Exception {
        // Reaches server.store.data.categories through private fields. Each new entry is parsed
        // with the class of the first existing one, so the list must not be empty; from 4 to 15
        // adds 12 entries named 类4 to 类15.
        List<Object> cats = (List<Object>) field(field(field(server, "store"), "data"), "categories");
        for (int id = from; id <= to; id++) {
            cats.add(new Gson().fromJson("{\"id\":" + id + ",\"name\":\"类" + id + "\"}", cats.get(0).getClass()));
        }
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, not inherited
        // ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static MainActivity categoryTab() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.bottom_choose_rb2));
        return main;
    }

    static long shortcutRequests() {
        // Counts every launcher-shortcut broadcast the application has sent so far in the test.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).count();
    }

    @Test
    public void launchFadesInAsksForShortcutOnceAndOpensMainAfter3s() {
        // Only created, so the fade can be checked before start.
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).create();
        View img = c.get().findViewById(R.id.wel_img_bg);
        assertTrue(img.getAnimation() instanceof AlphaAnimation);
        assertEquals(3000, img.getAnimation().getDuration());
        img.clearAnimation(); // Robolectric's clock would jump to the fade's end on the first idle
        WelcomeActivity welcome = c.start().resume().visible().get();
        // The first launch sends one shortcut request and toasts that the icon was made.
        assertEquals(1, shortcutRequests());
        assertEquals("已成功创建快捷图标到桌面", ShadowToast.getTextOfLatestToast());
        // At 2.9 s nothing has started; 100 ms more reaches 3 s and MainActivity opens.
        idleFor(2900);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        idleFor(100);
        assertOpens(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());

        // A second launch sends no further request; the count stays 1.
        start(WelcomeActivity.class);
        assertEquals(1, shortcutRequests());
    }

    @Test
    public void tabsAddEachFragmentOnceAndBackWarnsThenExits() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        String[] labels = new String[4];
        int[] ids = {R.id.bottom_choose_rb1, R.id.bottom_choose_rb2, R.id.bottom_choose_rb3, R.id.bottom_choose_rb4};
        for (int i = 0; i < 4; i++) labels[i] = ((RadioButton) main.findViewById(ids[i])).getText().toString();
        assertEquals(Arrays.asList("首页", "分类", "晒单", "我的"), Arrays.asList(labels));

        tap(main.findViewById(R.id.bottom_choose_rb2));
        // Switching to the second tab adds its fragment beside the home one and hides home.
        List<Fragment> added = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        assertEquals(2, added.size());
        assertTrue(added.get(0).isHidden());
        assertFalse(added.get(1).isHidden());
        tap(main.findViewById(R.id.bottom_choose_rb1));
        tap(main.findViewById(R.id.bottom_choose_rb2));
        // Going back and forth reuses the same two fragments; none is added again.
        assertEquals(added, main.getSupportFragmentManager().getFragments());
        assertTrue(added.get(0).isHidden());
        assertFalse(added.get(1).isHidden());

        // recreated, as on rotation: the restored fragments are shown and hidden, none is added
        main = c.recreate().get();
        List<Fragment> restored = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        assertEquals(2, restored.size());
        assertTrue(restored.get(0).isHidden());
        assertFalse(restored.get(1).isHidden());
        tap(main.findViewById(R.id.bottom_choose_rb1));
        assertEquals(restored, main.getSupportFragmentManager().getFragments());
        assertFalse(restored.get(0).isHidden());
        assertTrue(restored.get(1).isHidden());

        // System.exit is refused while back is pressed, so the exit shows without ending the JVM
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so only System.exit is stopped.
            @Override
            public void checkPermission(java.security.Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // One key event is reused for every back press.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        try {
            main.dispatchKeyEvent(back);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            Thread.sleep(2100); // the app measures the 2 s by the wall clock
            main.dispatchKeyEvent(back);
            // More than 2 s after the first press, back only warns again: two toasts and the
            // activity still open.
            assertEquals(2, ShadowToast.shownToastCount());
            assertFalse(main.isFinishing());
            // A press within 2 s of the last one calls System.exit(0); the SecurityException
            // proves it, and fail runs only if no exit happened.
            main.dispatchKeyEvent(back);
            fail("second back within 2 s did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run without the manager.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void homeShowsSectionsAndLeadsToSearchDetailAndCategories() {
        MainActivity main = start(MainActivity.class);
        // The home list has three sections; its first text is the first section's title.
        RecyclerView rv = rows(main, R.id.home1_recyclerview, 3);
        List<String> shown = shownTexts(rv);
        assertEquals("手机数码", shown.get(0));
        assertTrue(shown.containsAll(Arrays.asList("华为 Mate 60 Pro 手机", "¥5999.00", "vivo X100 手机", "电脑办公")));
        // Not every goods item appears on home.
        assertFalse(shown.contains("荣耀 Magic6 手机"));

        tap(main.findViewById(R.id.home1_tv_search));
        assertOpens(main, SearchActivity.class);
        // The tap goes to the text's parent, the clickable row; that row carries id 2.
        tap((View) text(rv, "小米 14 手机").getParent());
        assertEquals(2, next(main).getIntExtra("ids", 0));
        // A section title switches to the category tab and hides the home list.
        tap((View) text(rv, "电脑办公").getParent());
        assertTrue(((RadioButton) main.findViewById(R.id.bottom_choose_rb2)).isChecked());
        assertTrue(main.findViewById(R.id.h2f_lv_listview).isShown());
        assertFalse(rv.isShown());
    }

    @Test
    public void categoryTabPagesCategoriesAndGoodsAndSwitchesCategory() throws Exception {
        // Extra categories make the list long enough to need more than one page.
        addCategories(4, 15);
        MainActivity main = categoryTab();
        // Both lists load a first page of 10.
        RecyclerView cats = rows(main, R.id.h2f_lv_listview, 10);
        RecyclerView goods = rows(main, R.id.h2_list_recyler_view, 10);
        assertEquals("华为 Mate 60 Pro 手机", shownTexts(goods).get(0));

        // Scrolling to the end loads the next page: 15 categories and 12 goods.
        cats.scrollBy(0, 2000);
        rows(main, R.id.h2f_lv_listview, 15);
        goods.scrollBy(0, 5000);
        rows(main, R.id.h2_list_recyler_view, 12);

        // After scrolling back, a short idle lays out position 1 so it can be found.
        cats.scrollBy(0, -2000);
        idleFor(10);
        tap(cats, cats.getLayoutManager().findViewByPosition(1));
        // The second category has 7 goods.
        rows(main, R.id.h2_list_recyler_view, 7);
        View row = goods.getChildAt(0);
        tap(goods, row);
        // That category's goods have consecutive ids from 13, so row position 0 expects id 13.
        assertEquals(13 + goods.getChildAdapterPosition(row), next(main).getIntExtra("ids", 0));
    }

    @Test
    public void endlessScrollLoadsOnePagePerReachingTheEnd() throws Exception {
        addCategories(4, 25);
        MainActivity main = categoryTab();
        RecyclerView cats = rows(main, R.id.h2f_lv_listview, 10);
        // Sixty small scrolls of 20 px (1200 px in all) reach the end in steps, as a finger would.
        for (int i = 0; i < 60; i++) cats.scrollBy(0, 20);
        rows(main, R.id.h2f_lv_listview, 20);
        // After a pause, the count is still 20: reaching the end once loads one page only.
        Thread.sleep(500);
        idleFor(100);
        assertEquals(20, cats.getAdapter().getItemCount());
        for (int i = 0; i < 60; i++) cats.scrollBy(0, 20);
        // Reaching the end again loads the last page, 25 in all.
        rows(main, R.id.h2f_lv_listview, 25);
    }

    @Test
    public void goodsDetailShowsGoodsAndShowBillNeedsLogin() {
        CommodityDetailsActivity details = start(CommodityDetailsActivity.class, new Intent().putExtra("ids", 3));
        View root = details.getWindow().getDecorView();
        waitFor(() -> text(root, "苹果 iPhone 15 手机") != null);
        // Price, shop, popularity and bill count are shown with their labels.
        assertTrue(shownTexts(root).containsAll(Arrays.asList("¥: 5399.00", "京东", "人气: 131", "晒单: 0")));

        // bar_tv_other is the show-bill action, which sends a logged-out user to LoginActivity.
        tap(details.findViewById(R.id.bar_tv_other));
        assertOpens(details, LoginActivity.class);
        logIn();
        tap(details.findViewById(R.id.bar_tv_other));
        Intent bill = next(details);
        assertEquals(AddShowBillActivity.class.getName(), bill.getComponent().getClassName());
        // Logged in, it passes the goods id as a string and the goods image under goodslog.
        assertEquals("3", bill.getStringExtra("ids"));
        assertTrue(bill.getStringExtra("goodslog").endsWith("goods_3.png"));
    }

    @Test
    public void searchShowsHotKeywordsAndHistoryAndOpensResults() {
        // Preset history, so the history list opens with three rows.
        SPUtils.setHistoryData(Arrays.asList("耳机", "电视", "平板"));
        SearchActivity search = start(SearchActivity.class);
        RecyclerView hot = rows(search, R.id.search_hot_pro, 6);
        assertTrue(shownTexts(hot).containsAll(Arrays.asList("手机", "耳机", "平板", "笔记本", "电视", "空调")));
        RecyclerView history = rows(search, R.id.search_history, 3);

        // Deleting position 1 removes 电视 from both the list and SPUtils.
        tap(history.getLayoutManager().findViewByPosition(1).findViewById(R.id.search_img_delete));
        assertEquals(Arrays.asList("耳机", "平板"), shownTexts(history));
        assertEquals(Arrays.asList("耳机", "平板"), SPUtils.getHistoryData());

        tap(hot, hot.getLayoutManager().findViewByPosition(3));
        // Position 3 of the hot keywords is 笔记本, passed as searchname.
        assertEquals("笔记本", next(search).getStringExtra("searchname"));
        tap(text(history, "平板"));
        assertEquals("平板", next(search).getStringExtra("searchname"));
        search(search, " 空调 ");
        // The spaces around a typed keyword are trimmed before it is passed on.
        assertEquals("空调", next(search).getStringExtra("searchname"));

        tap(search.findViewById(R.id.search_delete_history));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定清空历史搜索吗?", shadowOf(confirm).getMessage().toString());
        // The dialog alone clears nothing; history goes only on confirm.
        assertEquals(2, SPUtils.getHistoryData().size());
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(SPUtils.getHistoryData().isEmpty());
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void searchResultsMatchKeywordJoinHistoryAndAreReplacedByANewSearch() {
        SearchListActivity list = start(SearchListActivity.class, new Intent().putExtra("searchname", "耳机"));
        RecyclerView rv = rows(list, R.id.search_recyclerview_list, 2);
        assertEquals(Arrays.asList("华为 FreeBuds Pro 3 无线耳机", "¥: 1299.00", "人气: 279", "晒单: 0", "苏宁易购",
                "苹果 AirPods Pro 2 耳机", "¥: 1799.00", "人气: 316", "晒单: 0", "京东"), shownTexts(rv));
        // Opening results records the keyword in history.
        assertEquals(Arrays.asList("耳机"), SPUtils.getHistoryData());

        search(list, "电视");
        waitFor(() -> text(rv, "海信 65英寸 液晶电视") != null);
        // A new search replaces the rows instead of adding to them.
        assertEquals(2, rv.getChildCount());
        assertNull(text(rv, "苹果 AirPods Pro 2 耳机"));
        // The new keyword is added after the existing one.
        assertEquals(Arrays.asList("耳机", "电视"), SPUtils.getHistoryData());

        tap(list.findViewById(R.id.search_img_delete));
        // The delete icon clears the search box.
        assertEquals("", ((EditText) list.findViewById(R.id.search_edit_content)).getText().toString());
        tap(rv, rv.getChildAt(1));
        // The second row's goods has id 21.
        assertEquals(21, next(list).getIntExtra("ids", 0));
    }

    @Test
    public void emptySearchResultEmptiesTheList() {
        SearchListActivity list = start(SearchListActivity.class, new Intent().putExtra("searchname", "耳机"));
        RecyclerView rv = rows(list, R.id.search_recyclerview_list, 2);
        search(list, "没有这种商品");
        // Both the adapter and the laid-out rows drop to zero.
        waitFor(() -> rv.getAdapter().getItemCount() == 0 && rv.getChildCount() == 0);

        search(list, "电视");
        rows(list, R.id.search_recyclerview_list, 2);
        // Each row shows five texts, so index 5 is the second row's name.
        assertEquals(Arrays.asList("小米 55英寸 4K 电视", "海信 65英寸 液晶电视"),
                Arrays.asList(shownTexts(rv).get(0), shownTexts(rv).get(5)));
    }
}
