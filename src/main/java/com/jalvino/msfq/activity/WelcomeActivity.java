/*
 * Splash screen that fades in the background image over three seconds, then opens MainActivity and
 * finishes itself. On the first launch it also asks the launcher for a home-screen shortcut. It
 * records in app preferences that the request was made, so later launches skip it. onDestroy drops
 * the pending hand-off, so leaving early does not start MainActivity.
 */
package com.jalvino.msfq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.utils.SPUtils;
import com.jalvino.msfq.utils.ToastUtils;

public class WelcomeActivity extends BaseActivity {


    @Bind(R.id.wel_img_bg)
    ImageView welImgBg;

    private Handler handler = new Handler();

    /**
     * Runs on the main-thread handler. finish() takes the splash off the back stack, so pressing
     * back from MainActivity does not return here.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            IntentUtils.startActivityAnimGeneral(WelcomeActivity.this, MainActivity.class, null);
            finish();
        }
    };

    @Override
    protected int getlayoutView() {
        return R.layout.act_welcome;
    }


    @Override
    protected void initView(View view) {
        AlphaAnimation alphaAnim = new AlphaAnimation(0.3f, 1.0f);
        alphaAnim.setDuration(3000);
        welImgBg.startAnimation(alphaAnim);
        // Uses the same delay as the animation, so the switch happens as the image reaches full
        // opacity.
        handler.postDelayed(runnable, 3000);

        // An empty value means the shortcut has never been requested. Any stored value, here
        // "not", skips the request on later launches.
        String isDeskShort = (String) SPUtils.getFromApp("isDeskShort", "");
        if (TextUtils.isEmpty(isDeskShort)) {
            createDeskShortCut();
            SPUtils.saveToApp("isDeskShort", "not");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void clickListener(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills welImgBg by id through WelcomeActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left before the 3 s, for example by back: MainActivity is not opened.
        handler.removeCallbacks(runnable);
    }


    public void createDeskShortCut() {
        // Launcher broadcast carrying the shortcut name, the icon resource and the intent to run.
        // The "duplicate" extra set to false asks for no second copy.
        Intent shortcutintent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // 不允许重复创建
        shortcutintent.putExtra("duplicate", false);
        // 需要现实的名称
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
        // 快捷图片
        Parcelable icon = Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.mipmap.app_icon);
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        // 点击快捷图片，运行的程序主入口
        Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
        //需要设定action和category

        intent.setAction(Intent.ACTION_MAIN);
        // MAIN plus LAUNCHER makes the shortcut start WelcomeActivity the same way the launcher
        // icon starts the app.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        // 发送广播
        sendBroadcast(shortcutintent);
        // The toast appears as soon as the broadcast is sent; nothing waits for a reply from the
        // launcher.
        ToastUtils.TextToast(this, "已成功创建快捷图标到桌面", ToastUtils.LENGTH_SHORT);
    }
}
