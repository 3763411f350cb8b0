/*
 * Fills the five @Bind fields of Home3Fragment from its inflated layout and clears them again; the
 * fragment calls bind from onCreateView and unbind from onDestroyView, just before it drops its
 * pending handler work.
 */
package com.jalvino.msfq.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvino.msfq.R;

public class Home3Fragment$$ViewBinder<T extends Home3Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: a missing id, or a view of another type, makes binding fail with an
   * error that names the field in the quoted text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack'");
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    view = finder.findRequiredView(source, R.id.bar_tv_title, "field 'barTvTitle'");
    target.barTvTitle = finder.castView(view, R.id.bar_tv_title, "field 'barTvTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_other, "field 'barTvOther'");
    target.barTvOther = finder.castView(view, R.id.bar_tv_other, "field 'barTvOther'");
    view = finder.findRequiredView(source, R.id.list_recyler_view, "field 'listRecylerView'");
    target.listRecylerView = finder.castView(view, R.id.list_recyler_view, "field 'listRecylerView'");
    view = finder.findRequiredView(source, R.id.list_swiperefresh_layout, "field 'listSwiperefreshLayout'");
    target.listSwiperefreshLayout = finder.castView(view, R.id.list_swiperefresh_layout, "field 'listSwiperefreshLayout'");
  }

  /**
   * After this the list, the refresh layout and the title-bar fields are null, so no delayed load
   * may touch them.
   */
  @Override public void unbind(T target) {
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
    target.listRecylerView = null;
    target.listSwiperefreshLayout = null;
  }
}
