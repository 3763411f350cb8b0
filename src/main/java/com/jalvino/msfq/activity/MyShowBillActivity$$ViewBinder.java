/*
 * Connects MyShowBillActivity's views to its fields. bind looks up each view by id in source,
 * casts it and stores it on the target, and gives the back image a click listener that calls
 * onClick. unbind clears the same five fields.
 */
package com.jalvino.msfq.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;

public class MyShowBillActivity$$ViewBinder<T extends com.jalvino.msfq.activity.MyShowBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so all
    // five ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack' and method 'onClick'");
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_tv_title, "field 'barTvTitle'");
    target.barTvTitle = finder.castView(view, R.id.bar_tv_title, "field 'barTvTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_other, "field 'barTvOther'");
    target.barTvOther = finder.castView(view, R.id.bar_tv_other, "field 'barTvOther'");
    view = finder.findRequiredView(source, R.id.list_recyler_view, "field 'listRecylerView'");
    target.listRecylerView = finder.castView(view, R.id.list_recyler_view, "field 'listRecylerView'");
    view = finder.findRequiredView(source, R.id.list_swiperefresh_layout, "field 'listSwiperefreshLayout'");
    target.listSwiperefreshLayout = finder.castView(view, R.id.list_swiperefresh_layout, "field 'listSwiperefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the back image keeps its click listener.
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
    target.listRecylerView = null;
    target.listSwiperefreshLayout = null;
  }
}
