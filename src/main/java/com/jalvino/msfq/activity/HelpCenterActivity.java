/*
 * Help and contact screen that sets the bar title and dispatches clicks by view id from one
 * onClick. Back finishes the activity, and the first row opens the dialer with the service number
 * from resources. The second row opens a QQ chat, but only after isQQClientAvailable finds the QQ
 * package; otherwise it shows a toast. The copy text puts a fixed account string on the clipboard.
 * The views are filled by ButterKnife.bind in onCreate, and the ids listed in @OnClick are the
 * ones whose clicks reach onClick.
 */
package com.jalvino.msfq.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.utils.ToastUtils;

import java.util.List;

public class HelpCenterActivity extends BaseActivity {
    @Bind(R.id.help_lin_layout1)
    LinearLayout helpLinLayout1;
    @Bind(R.id.help_lin_layout2)
    LinearLayout helpLinLayout2;
    @Bind(R.id.help_lin_layout3)
    LinearLayout helpLinLayout3;
    @Bind(R.id.help_lin_layout4)
    LinearLayout helpLinLayout4;
    @Bind(R.id.help_tv_copy)
    TextView helpTvCopy;
    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;
    @Bind(R.id.help_tv_servicerule)
    TextView helpTvServicerule;
    @Bind(R.id.help_tv_shoprule)
    TextView helpTvShoprule;

    @Override
    protected int getlayoutView() {
        return R.layout.act_help_center;
    }

    @Override
    protected void initView(View v) {
        barTvTitle.setText("联系客服");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void clickListener(View v) {

    }

    @Override
    @OnClick({R.id.help_lin_layout1,R.id.help_lin_layout2,R.id.help_tv_copy,R.id.help_lin_layout3,R.id.bar_img_back,R.id.help_tv_servicerule,R.id.help_tv_shoprule})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bar_img_back:
                finish();
                break;
            case R.id.help_lin_layout1:
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // has to press call and no call permission is needed.
                Intent call = new Intent(Intent.ACTION_DIAL);
                Uri phone = Uri.parse("tel:"+getResources().getString(R.string.service_tel));
                call.setData(phone);
                startActivity(call);
            break;
            case R.id.help_lin_layout2:

                    // The break inside the if leaves the whole switch, so no chat intent is
                    // started when QQ is absent.
                    if(!isQQClientAvailable(this)) {
                        ToastUtils.TextToast(this, "请下载安装QQ", ToastUtils.LENGTH_SHORT);
                        break;
                    }
                    // This scheme URI is meant to be handled by the QQ app, which is why the
                    // installed-package check comes first.
                    String url="mqqwpa://im/chat?chat_type=wpa&uin=123456789";
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));

                break;
            case R.id.help_tv_copy:
                // This is the android.content ClipboardManager, whose setText replaces whatever
                // the clipboard held before.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText("example_account");
                ToastUtils.TextToast(this, "复制成功", ToastUtils.LENGTH_SHORT);
                break;
            default:
                break;
        }

    }
    /**
     * Walks every installed package and returns true on an exact match of the QQ package name; a
     * null list or no match gives false.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up HelpCenterActivity$$ViewBinder and fills the @Bind fields from
        // the activity's content view, so that view must already be set at this point.
        ButterKnife.bind(this);
    }
}
