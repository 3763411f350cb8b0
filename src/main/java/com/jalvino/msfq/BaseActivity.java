/*
 * Template for every screen: subclasses supply a layout id and three hooks, and onCreate calls
 * them in a fixed order so views exist before data fills them and before listeners are attached.
 * onDestroy undoes the cache registration made in onCreate.
 */
package com.jalvino.msfq;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.jalvino.msfq.utils.CacheActivityUtils;

/**
 * Base of all screens: inflates getlayoutView(), binds the views, keeps the activity in
 * CacheActivityUtils, then runs initView, initData and clickListener.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate, so subclasses and their anonymous callbacks can reach the screen as
     * an Activity.
     */
    protected Activity activity;

    protected abstract int getlayoutView();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void clickListener(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        View root = LayoutInflater.from(this).inflate(getlayoutView(), null);
        setContentView(root);
        // ButterKnife.bind has to follow setContentView, because it looks the views up in the
        // content just set.
        ButterKnife.bind(this);
        CacheActivityUtils.addActivity(this);
        initView(root);
        initData();
        clickListener(root);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        CacheActivityUtils.removeActivity(this);
        super.onDestroy();
    }
}
