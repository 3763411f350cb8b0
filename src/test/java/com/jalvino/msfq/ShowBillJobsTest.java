/*
 * Robolectric tests that drive the show bill screens against a running backend and check what they
 * show and store. Data other users would create is posted over HTTP by addBills. The screens are
 * then opened with taps, scrolls and pulls through the helpers feed, myShowBills and
 * pullToRefresh. Media backs the platform media store with an in-memory SQLite table, so the
 * camera and album screens have photo rows to read; hostWithMediaStore must run before a test
 * opens them. Bimp.tempSelectBitmap is static selection state shared by every screen here, so it
 * is emptied before each test.
 */
package com.jalvino.msfq;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jalvino.msfq.activity.AddShowBillActivity;
import com.jalvino.msfq.activity.CommodityDetailsActivity;
import com.jalvino.msfq.activity.MainActivity;
import com.jalvino.msfq.activity.ShowBillDetailActvity;
import com.jalvino.msfq.utils.SPUtils;
import com.jalvino.msfq.album.AlbumActivity;
import com.jalvino.msfq.album.ImageFileActivity;
import com.jalvino.msfq.album.ShowAllPhotoActivity;
import com.jalvino.msfq.album.ViewGalleryActivity;
import com.jalvino.msfq.view.selectorphoto.Bimp;
import com.jalvino.msfq.view.selectorphoto.ImageItem;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Show bill jobs: the feed, its detail, my show bills, posting one and picking its photos. */
public class ShowBillJobsTest extends AppHarness {

    /**
     * The Robolectric application, used for permission grants, the content resolver, cache files
     * and the latest popup window.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noPicks() {
        // The selection is static and outlives a test, so photos picked in one test would
        // otherwise appear as thumbnails, or be uploaded, in the next.
        Bimp.tempSelectBitmap.clear();
    }

    // ---- the backend over HTTP, as another client uses it

    /** Posts n show bills of goods 2 for a user, texts prefix1..prefixN (newest last). */
    private static void addBills(String phone, int n, String prefix) throws Exception {
        // Every comment/add call needs a login token, taken from data.token of a type=1 login with
        // the harness password.
        String token = post("user/login", "type=1&password=" + PASSWORD + "&username=" + phone).getJSONObject("data").getString("token");
        for (int i = 1; i <= n; i++) {
            // Each bill rates 5, 4 and 3; the feed row's rating bar then reads 4, as the first
            // test asserts. The text is URL-encoded because it travels in a form body and may hold
            // Chinese characters.
            post("comment/add", "token=" + token + "&goodsId=2&qualitySatisfaction=5&speedSatisfaction=4"
                    + "&serviceSatisfaction=3&information=" + URLEncoder.encode(prefix + i, "UTF-8"));
        }
    }

    // ---- the screens

    /** Like waitFor, also letting delayed main-thread work run. */
    private static void until(final Callable<Boolean> c) {
        // Each poll first advances the main looper by 50 ms, so work posted with a delay, such as
        // a tab's deferred first load, gets to run while waiting.
        waitFor(() -> {
            idleFor(50);
            return c.call();
        });
    }

    private static int count(RecyclerView list) {
        // Counts the adapter's items, that is the rows loaded, not the children laid out on
        // screen.
        return list.getAdapter().getItemCount();
    }

    /**
     * A finger pulls the list down and lets go. Robolectric draws no frames, so they are drawn
     * here as the display would: the spinner's animation then ends and the screen's listener runs.
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) {
        // Real animations let the refresh spinner actually animate; the finally block turns them
        // off again so other tests keep the default.
        ShadowView.setUseRealViewAnimations(true);
        try {
            long t = SystemClock.uptimeMillis();
            // Down at y=20, then moves every 40 px from 40 to 680 (17 moves), then up at 700: a
            // downward drag of 680 px, all stamped with the same time t.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
            for (int y = 40; y <= 700; y += 40) {
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
            View root = layout.getRootView();
            // The root view must already be laid out, since createBitmap throws on a zero width or
            // height.
            Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Up to 50 frames, 50 ms apart, about 2.5 s of clock; the loop ends as soon as the
            // spinner reports it is no longer refreshing.
            for (int i = 0; i < 50 && layout.isRefreshing(); i++) {
                idleFor(50);
                // View animations are timed from the attach info's drawing time, so it is set to
                // the current clock before each frame is drawn.
                ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime",
                        SystemClock.uptimeMillis());
                root.draw(new Canvas(frame));
            }
            // If the spinner is still refreshing after 50 frames, its animation never finished and
            // the refresh listener did not run.
            assertFalse("refresh did not start", layout.isRefreshing());
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /** The 晒单 tab of the main screen, its first page shown. */
    private static RecyclerView feed(MainActivity main, int rows) {
        // The feed waits about a second before loading, so this clock time must pass before any
        // rows can arrive.
        tap(main.findViewById(R.id.bottom_choose_rb3));
        idleFor(1000);
        RecyclerView list = main.findViewById(R.id.list_recyler_view);
        // Waits for exactly the given row count; any other count keeps polling.
        until(() -> count(list) == rows);
        // Extra time so the loaded rows are laid out before a caller reads their children.
        idleFor(100);
        return list;
    }

    /** 我的 → 我的晒单, its first page shown. */
    private static RecyclerView myShowBills(MainActivity main, int rows) {
        tap(main.findViewById(R.id.bottom_choose_rb4));
        idleFor(100);
        // Opens the user's own show bills, a new activity reached through follow(main).
        tap(main.findViewById(R.id.home4_re_layout1));
        RecyclerView list = follow(main).findViewById(R.id.list_recyler_view);
        idleFor(1000);
        until(() -> count(list) == rows);
        idleFor(100);
        return list;
    }

    /** A photo file (written by the JDK: Robolectric's default graphics write no real JPEG). */
    private static String jpeg(File file) throws Exception {
        // Parent folders such as pics/ or DCIM/ under the cache dir may not exist yet.
        file.getParentFile().mkdirs();
        // A blank 40×30 RGB image; the path is returned for use as a media row's _data or an
        // ImageItem path.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getPath();
    }

    /**
     * The host's media store (Robolectric has none): image rows in SQLite. A row inserted without
     * a file is given one to fill, as the system does for a camera's output.
     */
    public static class Media extends ContentProvider {
        /**
         * Lives only in memory, so each registered provider starts with no rows.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The columns the album screens read: the file path, the folder id and name, and the
            // modification time used for ordering.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id TEXT,"
                    + " bucket_display_name TEXT, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            // URIs without a "media" segment are answered with no cursor.
            if (!uri.getPathSegments().contains("media")) {
                return null;
            }
            String id = uri.getLastPathSegment();
            // A last segment of "media" means the whole collection, as in the images
            // EXTERNAL_CONTENT_URI; the caller's order is applied and its selection ignored.
            // Otherwise the last segment is a row id, so .../media/3 returns row 3.
            return "media".equals(id) ? db.query("images", cols, null, null, null, null, order)
                    : db.query("images", cols, "_id = ?", new String[]{id}, null, null, null);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Copies the values so the caller's object is not changed.
            ContentValues v = new ContentValues(values);
            if (!v.containsKey("_data")) {
                // Only the path is assigned; the file itself is not created, and the camera test
                // writes it later with jpeg.
                v.put("_data", new File(getContext().getCacheDir(), "DCIM/" + SystemClock.uptimeMillis() + ".jpg").getPath());
            }
            // The row id returned by insert becomes the new row's URI; a failed insert returns -1,
            // giving .../-1.
            return ContentUris.withAppendedId(uri, db.insert("images", null, v));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String sel, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String sel, String[] args) {
            return 0;
        }
    }

    private void hostWithMediaStore() {
        // The photo screens need the camera and storage permissions before they open the camera or
        // the album.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // "media" is the authority of the platform MediaStore URIs, so the app's media store
        // queries reach Media.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    // ---- the jobs

    @Test
    public void feedShowsEveryonesBillsPagesOnScrollAndRefreshesFromPageOne() throws Exception {
        // Eleven bills from another user, 晒单1 to 晒单11, with 晒单11 the newest.
        addBills("13900139000", 11, "晒单");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = feed(main, 10);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The newest bill comes first, with today's date and no views yet.
        assertEquals(Arrays.asList("小红", today, "综合评分", "晒单11", "小米 14 手机", "￥3999.00", "浏览量:0次"),
                shownTexts(list.getChildAt(0)));
        assertEquals(4f, ((RatingBar) list.getChildAt(0).findViewById(R.id.showbill_ratingbar)).getRating(), 0);

        list.scrollBy(0, 100000);
        // Scrolling to the end loads page two: the 11 new bills plus the backend's 2 existing ones
        // make 13.
        until(() -> count(list) == 13);
        list.scrollBy(0, 100000);
        View last = list.getChildAt(list.getChildCount() - 1);
        // The oldest row is one of the backend's existing bills, which has two photos.
        assertEquals(Arrays.asList("小明", "2024-06-01", "综合评分", "手机收到了，做工很好，拍照清晰，物流也快。",
                "华为 Mate 60 Pro 手机", "￥5999.00", "浏览量:36次"), shownTexts(last));
        assertEquals(2, ((GridView) last.findViewById(R.id.showbill_grid_view)).getChildCount());

        addBills(PHONE, 1, "新晒单");
        // Back at the top first, since the pull only starts a refresh when the list cannot scroll
        // further up.
        list.scrollBy(0, -100000);
        pullToRefresh((SwipeRefreshLayout) list.getParent());
        // a row tapped as the spinner stops, before page 1 arrives, is still the row shown
        tap(list.getChildAt(0));
        assertEquals(ShowBillDetailActvity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A refresh replaces the rows with page 1 instead of appending to them, so 13 rows become
        // 10.
        until(() -> count(list) == 10);
        assertEquals("新晒单1", ((TextView) list.getChildAt(0).findViewById(R.id.showbill_tv_appraise)).getText().toString());

        // the tab left within its first second: the delayed load does not run for it
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        tap(left.get().findViewById(R.id.bottom_choose_rb3));
        left.pause().stop().destroy();
        idleFor(1000);
    }

    @Test
    public void rowOpensDetailAndItsGoodsPartOpensGoods() {
        MainActivity main = start(MainActivity.class);
        // With no bills added, the feed holds only the backend's 2 existing bills.
        RecyclerView list = feed(main, 2);
        tap(list.getChildAt(0));
        ShowBillDetailActvity detail = (ShowBillDetailActvity) follow(main);
        ImageView[] photos = {detail.findViewById(R.id.detail_img_shop), detail.findViewById(R.id.detail_img_shop1),
                detail.findViewById(R.id.detail_img_shop2)};
        until(() -> photos[0].getDrawable() != null);
        // The name is the poster's phone number with its middle four digits hidden.
        assertEquals("139****9000", text(detail, R.id.detail_tv_name));
        assertTrue(text(detail, R.id.detail_tv_time).matches("2024-06-03 \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("格力 1.5匹 变频空调", text(detail, R.id.detail_tv_shopname));
        assertEquals("空调制冷很快，安装师傅很专业，分期付款也方便。", text(detail, R.id.detail_tv_appraise));
        float[] ratings = {((RatingBar) detail.findViewById(R.id.addbill_ratingbar1)).getRating(),
                ((RatingBar) detail.findViewById(R.id.addbill_ratingbar2)).getRating(),
                ((RatingBar) detail.findViewById(R.id.addbill_ratingbar3)).getRating()};
        assertTrue(Arrays.equals(new float[]{4, 5, 4}, ratings));
        // This bill has one photo, so only the first of the three image views is visible.
        assertTrue(photos[0].isShown() && !photos[1].isShown() && !photos[2].isShown());

        // The goods part of a feed row opens the goods screen, again started from main.
        tap(list.getChildAt(0).findViewById(R.id.showbill_lin_layout));
        CommodityDetailsActivity goods = (CommodityDetailsActivity) follow(main);
        until(() -> text(goods, R.id.details_tv_title).length() > 0);
        assertEquals("格力 1.5匹 变频空调", text(goods, R.id.details_tv_title));
    }

    @Test
    public void myShowBillsShowsOnlyOwnPagesAndRefreshes() throws Exception {
        // Ten bills of the user's own; together with the one the user already has, that makes 11.
        addBills(PHONE, 10, "我的晒单");
        logIn();
        RecyclerView list = myShowBills(start(MainActivity.class), 10);
        list.scrollBy(0, 100000);
        until(() -> count(list) == 11);
        list.scrollBy(0, 100000);
        // The row loaded on page two is the user's existing bill.
        assertTrue(shownTexts(list.getChildAt(list.getChildCount() - 1)).contains("手机收到了，做工很好，拍照清晰，物流也快。"));

        addBills(PHONE, 1, "新晒单");
        list.scrollBy(0, -100000);
        pullToRefresh((SwipeRefreshLayout) list.getParent());
        until(() -> count(list) == 10);
        List<String> first = shownTexts(list.getChildAt(0));
        // Entries 0 and 3 of the row's texts are the nickname and the bill text.
        assertEquals("小明 新晒单1", first.get(0) + " " + first.get(3));
    }

    @Test
    public void postFromGoodsDetailCountsRefusesEmptyAndUploadsPhoto() throws Exception {
        // The camera path inserts a media store row, so Media must be registered first.
        hostWithMediaStore();
        logIn();
        CommodityDetailsActivity goods = start(CommodityDetailsActivity.class, new Intent().putExtra("ids", 3));
        until(() -> text(goods, R.id.details_tv_title).length() > 0);
        // On the goods screen this bar button opens the posting form.
        tap(goods.findViewById(R.id.bar_tv_other));
        AddShowBillActivity add = (AddShowBillActivity) follow(goods);
        EditText content = add.findViewById(R.id.addbill_edit_content);
        assertEquals("0/300", text(add, R.id.addbill_tv_num));

        tap(add.findViewById(R.id.bar_tv_other));
        assertEquals("请对该商品进行文字点评！", ShadowToast.getTextOfLatestToast());
        content.append("abc");
        assertEquals("2/300", text(add, R.id.addbill_tv_num));
        // 3 + 299 = 302 characters are typed in total; the asserts below pin what the field keeps,
        // what the counter shows and which toast appears.
        char[] many = new char[299];
        Arrays.fill(many, '好');
        content.append(new String(many));
        assertEquals("300/300", text(add, R.id.addbill_tv_num));
        assertEquals(301, content.length());
        assertEquals("字数超出限制", ShadowToast.getTextOfLatestToast());

        content.setText("");
        content.append("拍照很清晰");
        ((RatingBar) add.findViewById(R.id.addbill_ratingbar1)).setRating(3);
        ((RatingBar) add.findViewById(R.id.addbill_ratingbar2)).setRating(4);
        ((RatingBar) add.findViewById(R.id.addbill_ratingbar3)).setRating(2);
        tap(add.findViewById(R.id.item_re_layout));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.select_camera));
        // the camera writes its photo into the row it was given
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        // The form gives the camera a media store row URI to write into, made by Media.insert with
        // a generated _data path.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (Cursor row = app.getContentResolver().query(output, new String[]{"_data"}, null, null, null)) {
            row.moveToFirst();
            // Writes a real JPEG at that row's path, standing in for the camera's output.
            jpeg(new File(row.getString(0)));
        }
        // The result carries no data; the form reads the photo through the output URI it passed to
        // the camera.
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, count(add.findViewById(R.id.addbill_recyclerview)));

        tap(add.findViewById(R.id.bar_tv_other));
        until(add::isFinishing);
        assertEquals("晒单已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // The newest bill is the first entry on page 1 of comment/list; its detail holds the text
        // and the three ratings.
        JSONObject bill = post("comment/list", "pageNo=1").getJSONObject("data").getJSONArray("dataList").getJSONObject(0);
        JSONObject stored = post("comment/detail", "id=" + bill.getInt("id")).getJSONObject("data");
        // Goods 3 from the intent, the logged-in user's nickname, and ratings 3, 4 and 2 as set
        // above.
        assertEquals("拍照很清晰 3 小明 3.0 4.0 2.0", stored.getString("information") + " " + bill.getInt("goodsId")
                + " " + bill.getString("nickname") + " " + stored.getDouble("qualitySatisfaction") + " "
                + stored.getDouble("speedSatisfaction") + " " + stored.getDouble("serviceSatisfaction"));
        HttpURLConnection photo = (HttpURLConnection) new URL(bill.getJSONArray("images").getJSONObject(0).getString("url")).openConnection();
        // The uploaded photo must be served back as a JPEG.
        assertEquals("200 image/jpeg", photo.getResponseCode() + " " + photo.getContentType());

        MainActivity main = start(MainActivity.class);
        for (int mine = 0; mine < 2; mine++) {
            // The feed now has 3 rows (2 existing plus the new one) and the user's list has 2;
            // both show the new bill first, with its one photo.
            View row = (mine == 0 ? feed(main, 3) : myShowBills(main, 2)).getChildAt(0);
            assertTrue(shownTexts(row).contains("拍照很清晰"));
            assertEquals(1, ((GridView) row.findViewById(R.id.showbill_grid_view)).getChildCount());
        }
    }

    @Test
    public void postThatFailsEndsItsSpinnerAndSaysSo() throws Exception {
        logIn();
        AddShowBillActivity add = start(AddShowBillActivity.class, new Intent().putExtra("ids", "3"));
        ((EditText) add.findViewById(R.id.addbill_edit_content)).append("好用");
        // A photo in the shared selection makes the submit upload it after posting the bill.
        ImageItem photo = new ImageItem();
        photo.setImagePath(jpeg(new File(app.getCacheDir(), "pics/photo.jpg")));
        Bimp.tempSelectBitmap.add(photo);
        // the show bill is posted, then the login ends before its photo is sent
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        add.findViewById(R.id.bar_tv_other).performClick(); // its reply waits for the main thread
        // Polls the backend until the newest bill is this one, which shows the bill was posted.
        while (!"好用".equals(post("comment/list", "pageNo=1").getJSONObject("data").getJSONArray("dataList")
                .getJSONObject(0).getString("information"))) {
            Thread.sleep(20);
        }
        // Logging out invalidates the token, so the photo upload that follows fails.
        post("user/logout", "token=" + SPUtils.getUserInfo().getToken());
        until(add::isFinishing);
        assertEquals("晒单已提交，图片上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The shared selection is emptied after the failed upload.
        assertTrue(Bimp.tempSelectBitmap.isEmpty());

        // no server: the spinner ends, and the form stays for another try
        AddShowBillActivity again = start(AddShowBillActivity.class, new Intent().putExtra("ids", "3"));
        ((EditText) again.findViewById(R.id.addbill_edit_content)).append("再试");
        // With the backend stopped, the post request itself fails.
        server.stop();
        tap(again.findViewById(R.id.bar_tv_other));
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // On a failed request the form stays open with its text.
        assertFalse(again.isFinishing());
    }

    @Test
    public void photosFromAlbumFoldersAndPreview() throws Exception {
        hostWithMediaStore();
        for (int i = 0; i < 10; i++) {
            ContentValues v = new ContentValues();
            v.put("_data", jpeg(new File(app.getCacheDir(), "pics/" + i + ".jpg")));
            // Seven photos go to folder 1 (Camera) and three to folder 2 (Screenshots);
            // date_modified falls from 100 to 91, so photo 0 is the newest.
            v.put("bucket_id", i < 7 ? "1" : "2");
            v.put("bucket_display_name", i < 7 ? "Camera" : "Screenshots");
            v.put("date_modified", 100 - i);
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        }
        // Built with a controller so the form can later be paused and resumed.
        ActivityController<AddShowBillActivity> form = Robolectric.buildActivity(AddShowBillActivity.class,
                new Intent().putExtra("ids", "3")).setup();
        AddShowBillActivity add = form.get();
        View tile = add.findViewById(R.id.item_re_layout);
        assertTrue(tile.isShown());
        tap(tile);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue(shownTexts(popup).containsAll(Arrays.asList("拍照", "从相册选择")));
        tap(popup.findViewById(R.id.select_picture));

        AlbumActivity album = (AlbumActivity) follow(add);
        GridView grid = album.findViewById(R.id.myGrid);
        until(() -> grid.getChildCount() == 10);
        for (int i = 0; i < 10; i++) {
            tap(grid.getChildAt(i).findViewById(R.id.toggle_button));
        }
        // Nine picks are accepted; the tenth is refused with this toast.
        assertEquals("超出可选图片张数", ShadowToast.getTextOfLatestToast());
        assertEquals("9", text(album, R.id.ok_buttonnum));

        tap(album.findViewById(R.id.preview));
        ViewGalleryActivity gallery = (ViewGalleryActivity) follow(album);
        assertEquals("1/9", text(gallery, R.id.bar_tv_title));
        // In the preview this bar button removes the current photo from the picks, so 1/9 becomes
        // 1/8 and the album's first toggle is unchecked.
        tap(gallery.findViewById(R.id.bar_tv_other));
        assertEquals("1/8", text(gallery, R.id.bar_tv_title));
        until(() -> !((ToggleButton) grid.getChildAt(0).findViewById(R.id.toggle_button)).isChecked());

        tap(album.findViewById(R.id.bar_tv_other));
        ImageFileActivity folders = (ImageFileActivity) follow(album);
        GridView list = folders.findViewById(R.id.fileGridView);
        // Each folder shows its name and photo count, in the order the screen lists them.
        assertEquals(Arrays.asList("Camera", "7", "Screenshots", "3"), shownTexts(list));
        tap(list.getChildAt(1));
        ShowAllPhotoActivity photos = (ShowAllPhotoActivity) follow(folders);
        GridView folder = photos.findViewById(R.id.myGrid);
        idleFor(100);
        assertEquals(3, folder.getChildCount());
        // Confirming in the folder view closes it, the folder list and the album together.
        tap(photos.findViewById(R.id.ok_buttonlayout));
        assertTrue(photos.isFinishing() && folders.isFinishing() && album.isFinishing());

        // The form updates its thumbnails when it resumes.
        form.pause().resume(); // back on the post screen
        RecyclerView thumbs = add.findViewById(R.id.addbill_recyclerview);
        idleFor(100);
        // Nine picks minus the one removed in the preview leaves 8.
        assertEquals(8, count(thumbs));
        assertNotNull(((ImageView) thumbs.getChildAt(0).findViewById(R.id.item_grida_image)).getDrawable());
        assertFalse(tile.isShown());
    }
}
