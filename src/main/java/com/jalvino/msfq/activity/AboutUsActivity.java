/*
 * Shows a fixed about-us screen. Its only action is the back button, which finishes the activity,
 * and initView sets only the title.
 */
package com.jalvino.msfq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;

    @Override
    protected int getlayoutView() {
        return R.layout.act_about_us;
    }

    @Override
    protected void initView(View view) {

        // Only the title is set here; barTvOther keeps whatever the layout gives it, whereas
        // AddShowBillActivity makes it visible as a publish button.
        barTvTitle.setText("关于我们");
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
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bar_img_back)
    public void onClick() {
        finish();
    }
}
