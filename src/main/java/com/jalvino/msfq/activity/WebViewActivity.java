/*
 * Shows a web page inside an embedded WebView under a title bar. The page address and the title
 * come from the extras of the launching intent. initView finds the views, then initData configures
 * the WebView, reads the extras and loads the page. The isAdvert flag set there decides whether
 * leaving goes to MainActivity or steps back through page history. Followed links load in the same
 * WebView, and page progress is shown in the activity title.
 */
package com.jalvino.msfq.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.utils.ActivityUtil;
import com.jalvino.msfq.utils.LogUtils;

import java.util.List;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    private String title;
    private String url;
    private WebView webView;
    private TextView titleView;
    // 是否启动页广告跳转优惠券
    private boolean isAdvert = false;

    @Override
    protected int getlayoutView() {
        return R.layout.act_webview;
    }

    @Override
    protected void initView(View view) {
        webView = (WebView) view.findViewById(R.id.webview_wb);
        titleView = (TextView) view.findViewById(R.id.title_text);
        view.findViewById(R.id.title_back).setOnClickListener(this);
    }


    @Override
    protected void initData() {
        webSettings();
        // 接收传递参数
        Bundle bundle = getIntent().getExtras();
        try {
            // Only the presence of the "isadvert" key counts, not its value. If getExtras()
            // returned null, this line throws, the empty catch drops the exception, and title and
            // url stay null.
            isAdvert = bundle.containsKey("isadvert");
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
            }
            if (bundle.containsKey("url")) {
                url = bundle.getString("url");
            }
        } catch (Exception e) {
        }

        // Falls back to the app name when no title extra was given.
        titleView.setText(title != null ? title : getResources().getString(
                R.string.app_name));
        toWebView(url);
    }

    @Override
    protected void clickListener(View view) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When opened with isadvert, every key, back or not, is consumed and sends the user to
        // MainActivity.
        if (isAdvert) {
            ActivityUtil.nextf(this, MainActivity.class);
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back steps through the WebView's own history first; the activity itself goes
                // back only when no earlier page is left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    ActivityUtil.goBack(this);
                }
                return true;
            } else {
                // Keys other than back keep their default handling.
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    private void toWebView(String url) {
// 当加载网页的某个连接时使用自己的WebView组件来响应，而不是跳用系统组件
        webView.requestFocusFromTouch();// 支持获取手势焦点，输入用户名、密码或其他
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebView加载web资源
                LogUtils.i("TAG", "URL="+url);
                // Loading the link here and returning true keeps every followed link inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                activity.setTitle("Loading...");
                // Activity progress runs from 0 to 10000, so WebView's 0-100 value is scaled; for
                // example, 45 becomes 4500.
                activity.setProgress(newProgress * 100);
                // At 100 the "Loading..." title is replaced by the app name.
                if (newProgress == 100) {
                    activity.setTitle(R.string.app_name);
                }
            }

        });
    }

    private void webSettings() {
        WebSettings settings = webView.getSettings();
        // 支持JavaScript脚本
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // 优先使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // A wide viewport together with overview mode lays the page out at its declared width and
        // zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setNeedInitialFocus(true);

        settings.setLoadsImagesAutomatically(true);
        // 设置可以支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    }

    // 判断是否安装QQ客户端
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package (flags 0, so no extra details) and returns true on the
        // first exact package-name match. A null list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // The title-bar back button follows the same isAdvert rule as the back key.
                if (isAdvert) {
                    ActivityUtil.nextf(this, MainActivity.class);
                } else {
                    ActivityUtil.goBack(this);
                }
                break;
            default:
                break;
        }

    }
}
