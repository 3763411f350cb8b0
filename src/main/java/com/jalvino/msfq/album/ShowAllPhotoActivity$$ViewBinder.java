/*
 * Generated ButterKnife binder that looks up nine views in a ShowAllPhotoActivity layout, stores
 * them in the activity's fields and wires four of them to its onClick. bind must run before those
 * fields are used. unbind clears every field that bind set, so the activity no longer holds the
 * views.
 */
package com.jalvino.msfq.album;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;

/**
 * Typed as T extends ShowAllPhotoActivity so it can assign the activity's package-visible fields
 * directly.
 */
public class ShowAllPhotoActivity$$ViewBinder<T extends ShowAllPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every id bound here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack' and method 'onClick'");
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    // The debouncing listener drops clicks that arrive before the previous one has been handled.
    // It then forwards to target.onClick, which tells the four clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title, count, grid and empty-text views get no listener; only bar_img_back, bar_tv_other,
    // preview and ok_buttonlayout do.
    view = finder.findRequiredView(source, R.id.bar_tv_title, "field 'barTvTitle'");
    target.barTvTitle = finder.castView(view, R.id.bar_tv_title, "field 'barTvTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_other, "field 'barTvOther' and method 'onClick'");
    target.barTvOther = finder.castView(view, R.id.bar_tv_other, "field 'barTvOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.preview, "field 'preview' and method 'onClick'");
    target.preview = finder.castView(view, R.id.preview, "field 'preview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ok_buttonnum, "field 'okButtonnum'");
    target.okButtonnum = finder.castView(view, R.id.ok_buttonnum, "field 'okButtonnum'");
    view = finder.findRequiredView(source, R.id.ok_buttonlayout, "field 'okButtonlayout' and method 'onClick'");
    target.okButtonlayout = finder.castView(view, R.id.ok_buttonlayout, "field 'okButtonlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.myGrid, "field 'myGrid'");
    target.myGrid = finder.castView(view, R.id.myGrid, "field 'myGrid'");
    view = finder.findRequiredView(source, R.id.myText, "field 'myText'");
    target.myText = finder.castView(view, R.id.myText, "field 'myText'");
  }

  /**
   * Nulls each field assigned in bind, in the same order; a field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
    target.preview = null;
    target.okButtonnum = null;
    target.okButtonlayout = null;
    target.bottomLayout = null;
    target.myGrid = null;
    target.myText = null;
  }
}
