/*
 * Connects the category screen's fields to its layout: the title bar's back image, title and extra
 * text, and the two lists; bind fills five fields and unbind clears the same five.
 */
package com.jalvino.msfq.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvino.msfq.R;

public class Home2Fragment$$ViewBinder<T extends Home2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view must exist in source; findRequiredView fails otherwise, naming the field from the
    // description string.
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack'");
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    view = finder.findRequiredView(source, R.id.bar_tv_title, "field 'barTvTitle'");
    target.barTvTitle = finder.castView(view, R.id.bar_tv_title, "field 'barTvTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_other, "field 'barTvOther'");
    target.barTvOther = finder.castView(view, R.id.bar_tv_other, "field 'barTvOther'");
    // Both lists are cast to RecyclerView, the type of the matching fields.
    view = finder.findRequiredView(source, R.id.h2f_lv_listview, "field 'h2fLvListview'");
    target.h2fLvListview = finder.castView(view, R.id.h2f_lv_listview, "field 'h2fLvListview'");
    view = finder.findRequiredView(source, R.id.h2_list_recyler_view, "field 'h2ListRecylerView'");
    target.h2ListRecylerView = finder.castView(view, R.id.h2_list_recyler_view, "field 'h2ListRecylerView'");
  }

  @Override
  public void unbind(T target) {
    // No click listeners are bound here, so unbind only clears references.
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
    target.h2fLvListview = null;
    target.h2ListRecylerView = null;
  }
}
