/*
 * Generated binder for AboutUsActivity. bind finds the three title-bar views by id, casts them and
 * stores them in the activity's fields. It also gives the back image a debounced listener that
 * calls onClick(). unbind clears the same three fields.
 */
package com.jalvino.msfq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack' and method 'onClick'");
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    // The listener gets the clicked view but calls the no-argument onClick, because
    // AboutUsActivity has only one click target.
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
  }

  @Override
  public void unbind(T target) {
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
  }
}
