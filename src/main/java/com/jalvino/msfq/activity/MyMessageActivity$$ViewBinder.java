/*
 * Finds each view the message screen uses in the given source, casts it and stores it in the
 * activity's fields, and makes a tap on the back image call the activity's onClick. It differs
 * from the collect screen's binder only by the empty-state LayoutView. unbind clears all six
 * fields.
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
import com.jalvino.msfq.view.LayoutView;

public class MyMessageActivity$$ViewBinder<T extends com.jalvino.msfq.activity.MyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at once if the id is missing; the text names the field and method in
    // that failure.
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack' and method 'onClick'");
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    // Debouncing filters rapid repeated taps before onClick runs.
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
    // The empty-state view the activity shows when no messages are listed.
    view = finder.findRequiredView(source, R.id.list_layoutview, "field 'listLayoutview'");
    target.listLayoutview = finder.castView(view, R.id.list_layoutview, "field 'listLayoutview'");
  }

  /**
   * Only the fields are cleared; the back image keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
    target.listRecylerView = null;
    target.listSwiperefreshLayout = null;
    target.listLayoutview = null;
  }
}
