/*
 * Login screen with two tabbed pages, quick login and common login, shown in a ViewPager and
 * driven by a PagerSlidingTabStrip. initView sets the bar title, shows the right-hand bar text as
 * a register link, and then calls initPagers. initPagers builds the fragments and the titles in
 * the same order and hands both to one adapter. onClick either finishes the activity or opens
 * RegisterActivity through IntentUtils. Views are bound in onCreate after super.onCreate.
 */
package com.jalvino.msfq.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvino.msfq.BaseActivity;
import com.jalvino.msfq.R;
import com.jalvino.msfq.adapter.MyPagerSlideTabAdapter;
import com.jalvino.msfq.fragment.CommonLoginFragment;
import com.jalvino.msfq.fragment.QucikLoginFragment;
import com.jalvino.msfq.utils.IntentUtils;
import com.jalvino.msfq.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.login_tbs)
    PagerSlidingTabStrip loginTbs;
    @Bind(R.id.login_pager)
    ViewPager loginPager;
    private Fragment quickloginFragment;
    private Fragment commonLoginFragment;
    @Bind(R.id.bar_img_back)
    ImageView barImgBack;
    @Bind(R.id.bar_tv_title)
    TextView barTvTitle;
    @Bind(R.id.bar_tv_other)
    TextView barTvOther;
    /**
     * Pages for the adapter; index i here must line up with index i of the title list built in
     * initPagers.
     */
    private List<Fragment> pages = new ArrayList<>();

    @Override
    protected int getlayoutView() {
        return R.layout.act_login;
    }

    @Override
    protected void initView(View v) {
        barTvTitle.setText("登录");
        barTvOther.setVisibility(View.VISIBLE);
        barTvOther.setText("注册");
        initPagers();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void clickListener(View v) {

    }

    @Override
    @OnClick({R.id.bar_img_back, R.id.bar_tv_other})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_img_back:
                finish();
                break;
            case R.id.bar_tv_other:
                IntentUtils.startActivityAnimGeneral(this, RegisterActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * Every call appends two more fragments to pages, so it is meant to run once per activity
     * instance, from initView.
     */
    private void initPagers() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("快速登录");
        titles.add("普通登录");
        // The null checks create each fragment only once while this activity instance keeps it in
        // its field.
        if (quickloginFragment == null) {
            quickloginFragment = new QucikLoginFragment();
        }
        if (commonLoginFragment == null) {
            commonLoginFragment = new CommonLoginFragment();
        }
        pages.add(quickloginFragment);
        pages.add(commonLoginFragment);
        // The adapter receives the page and title lists in matching order, so position 0 is "快速登录"
        // with quickloginFragment and position 1 is "普通登录" with commonLoginFragment.
        loginPager.setAdapter(new MyPagerSlideTabAdapter(getSupportFragmentManager(), pages, titles));
        // Position 0 opens the quick login page first.
        loginPager.setCurrentItem(0);
        // The strip is attached only after the pager has its adapter, so the pager already holds
        // both pages when the strip is linked to it.
        loginTbs.setViewPager(loginPager);
        // The page-change and title-click callbacks have empty bodies, so switching tabs depends
        // only on the strip and the pager.
        loginTbs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        loginTbs.setOnPagerTitleItemClickListener(new PagerSlidingTabStrip.OnPagerTitleItemClickListener() {
            @Override
            public void onSingleClickItem(int position) {

            }

            @Override
            public void onDoubleClickItem(int position) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
