/*
 * Tests the personal details screen: the nickname is edited through EditNickNameActivity's result,
 * sex through a wheel dialog, birthday through a date-picker dialog fragment, and the head image
 * through an album pick and crop. The screen then saves, and reopening it reloads from the
 * backend. info reads the four shown fields, nickname drives the editor and feeds its result back,
 * and pickers gathers the date dialog's NumberPickers.
 */
package com.jalvino.msfq;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalvino.msfq.activity.EditNickNameActivity;
import com.jalvino.msfq.activity.PersonalDetailsActivity;
import com.jalvino.msfq.bean.UserInfoBean;
import com.jalvino.msfq.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Profile job: the profile screen. */
public class ProfileTest extends AppHarness {

    /**
     * The fields come in the order username, nickname, sex, birthday, the order the expected lists
     * use.
     */
    static List<String> info(Activity p) {
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.pda_tv_username, R.id.pda_tv_nickname, R.id.pda_tv_sex, R.id.pda_tv_birthday}) {
            out.add(((TextView) p.findViewById(id)).getText().toString());
        }
        return out;
    }

    static void nickname(Activity p, String name) {
        tap(p.findViewById(R.id.pda_re_layout1));
        // Robolectric only records the started intent, so the editor is started from it here and
        // its result code and data are passed back with receiveResult, as if
        // startActivityForResult had returned.
        Intent asked = shadowOf(p).getNextStartedActivity();
        EditNickNameActivity e = start(EditNickNameActivity.class, asked);
        ((EditText) e.findViewById(R.id.nickname_edit)).setText(name);
        // bar_tv_other is the editor's save action and sets the result.
        tap(e.findViewById(R.id.bar_tv_other));
        shadowOf(p).receiveResult(asked, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
    }

    /**
     * Depth-first in child order, so the pickers come out in layout order: year, month, day.
     */
    static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                pickers(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void profileEditsAreSavedWithTheHeadImageAndShownOnReopen() throws Exception {
        logIn();
        // Camera and storage permissions are granted up front, so the head-image path runs without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalDetailsActivity p = start(PersonalDetailsActivity.class);
        assertEquals(Arrays.asList(PHONE, "小明", "男", "1995-06-18"), info(p));
        // An empty nickname is accepted by the editor but blocks the screen's save with the
        // completeness toast.
        nickname(p, "");
        tap(p.findViewById(R.id.bar_tv_other));
        assertEquals("请完善昵称、性别和生日", getTextOfLatestToast());
        nickname(p, "大明");
        // sex: drag the picker one row up to 女
        tap(p.findViewById(R.id.pda_re_layout2));
        Dialog sex = ShadowDialog.getLatestDialog();
        View wheel = sex.findViewById(R.id.time_select_1);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // The finger goes down at y 300, then moves and lifts at y 0, a 300 px upward drag.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 10, i == 0 ? 300 : 0, 0));
        }
        tap(sex.findViewById(R.id.ensure));
        // birthday: a date within the last 100 years, starting at the shown one
        tap(p.findViewById(R.id.pda_re_layout3));
        // The date dialog is a DialogFragment found by its tag year_month_day.
        AlertDialog date = (AlertDialog) ((DialogFragment) p.getSupportFragmentManager()
                .findFragmentByTag("year_month_day")).getDialog();
        List<NumberPicker> ymd = new ArrayList<>();
        pickers(date.getWindow().getDecorView(), ymd);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The minimum year may differ by 1 from a hundred years ago (delta 1).
        assertEquals(year - 100, ymd.get(0).getMinValue(), 1);
        // The maximum is the current year, and the pickers open on the shown 1995-06-18.
        assertEquals(Arrays.asList(year, 1995, 6, 18), Arrays.asList(ymd.get(0).getMaxValue(),
                ymd.get(0).getValue(), ymd.get(1).getValue(), ymd.get(2).getValue()));
        // The month picker counts from 1, so 1 and 2 give 2000-01-02.
        ymd.get(0).setValue(2000);
        ymd.get(1).setValue(1);
        ymd.get(2).setValue(2);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Arrays.asList(PHONE, "大明", "女", "2000-01-02"), info(p));
        // head image from the album, cropped to 50 x 50
        tap(p.findViewById(R.id.pda_img_head));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.select_picture));
        Intent pick = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        // A 300 x 200 JPEG in the cache dir stands in as the album choice, returned as a file URI.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        ImageView head = p.findViewById(R.id.pda_img_head);
        // Width 50, against a 300 px wide source, shows the cropped image is in place.
        waitFor(() -> MyJobsTest.width(head) == 50);
        tap(p.findViewById(R.id.bar_tv_other));
        waitFor(p::isFinishing);
        // Saving with a new head finishes the screen with the head-changed toast.
        assertEquals("头像修改成功", getTextOfLatestToast());
        // reopened with a stale local copy, the backend's saved info and image replace it
        UserInfoBean stale = SPUtils.getUserInfo();
        stale.setNickname("旧");
        SPUtils.putUserInfo(stale);
        PersonalDetailsActivity again = start(PersonalDetailsActivity.class);
        waitFor(() -> info(again).equals(Arrays.asList(PHONE, "大明", "女", "2000-01-02")));
        ImageView head2 = again.findViewById(R.id.pda_img_head);
        // The reopened screen also fetches the saved image, again 50 px wide.
        waitFor(() -> MyJobsTest.width(head2) == 50);
    }
}
