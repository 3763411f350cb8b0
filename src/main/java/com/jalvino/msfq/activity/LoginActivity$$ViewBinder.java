/*
 * Binds the login screen's bar views, tab strip and pager to the fields of a LoginActivity. bind
 * looks up each view by id in source, casts it and stores it, and unbind nulls the same five
 * fields. Only the back image and the right-hand bar text get a debounced listener forwarding to
 * target.onClick, which matches the two ids in LoginActivity's @OnClick.
 */
package com.jalvino.msfq.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack' and method 'onClick'");
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_tv_title, "field 'barTvTitle'");
    target.barTvTitle = finder.castView(view, R.id.bar_tv_title, "field 'barTvTitle'");
    // Unlike the help screen, the right-hand bar text is clickable here because it acts as the
    // register link.
    view = finder.findRequiredView(source, R.id.bar_tv_other, "field 'barTvOther' and method 'onClick'");
    target.barTvOther = finder.castView(view, R.id.bar_tv_other, "field 'barTvOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab strip and pager are plain fields with no listener; the activity wires them together
    // itself in initPagers.
    view = finder.findRequiredView(source, R.id.login_tbs, "field 'loginTbs'");
    target.loginTbs = finder.castView(view, R.id.login_tbs, "field 'loginTbs'");
    view = finder.findRequiredView(source, R.id.login_pager, "field 'loginPager'");
    target.loginPager = finder.castView(view, R.id.login_pager, "field 'loginPager'");
  }

  @Override
  public void unbind(T target) {
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
    target.loginTbs = null;
    target.loginPager = null;
  }
}
