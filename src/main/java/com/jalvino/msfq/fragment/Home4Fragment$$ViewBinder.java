/*
 * Connects Home4Fragment to its layout. bind looks up eleven views by resource id and stores each
 * in its field, and on nine of them it installs a click listener that forwards to the fragment's
 * onClick. unbind nulls all eleven fields again. Home4Fragment calls bind from initView and unbind
 * from onDestroyView, so the fields are valid only between those two calls.
 */
package com.jalvino.msfq.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;

public class Home4Fragment$$ViewBinder<T extends Home4Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a view missing from the layout, or one of another type, makes bind
   * fail with an error naming the field in the quoted text. Layout ids and field types must stay
   * in step with Home4Fragment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home4_img_header, "field 'home4ImgHeader' and method 'onClick'");
    target.home4ImgHeader = finder.castView(view, R.id.home4_img_header, "field 'home4ImgHeader'");
    // DebouncingOnClickListener drops further clicks until the main thread has finished with the
    // current one, so a quick double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which tells the views apart by their id, so each
        // id here needs a matching case there.
        target.onClick(p0);
      }
    });
    // The info text and the arrow are only stored; they get no listener and are filled in by the
    // fragment's onResume.
    view = finder.findRequiredView(source, R.id.home4_tv_info, "field 'home4TvInfo'");
    target.home4TvInfo = finder.castView(view, R.id.home4_tv_info, "field 'home4TvInfo'");
    view = finder.findRequiredView(source, R.id.home4_img_arrow, "field 'home4ImgArrow'");
    target.home4ImgArrow = finder.castView(view, R.id.home4_img_arrow, "field 'home4ImgArrow'");
    view = finder.findRequiredView(source, R.id.home4_re_info, "field 'home4ReInfo' and method 'onClick'");
    target.home4ReInfo = finder.castView(view, R.id.home4_re_info, "field 'home4ReInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rows 1 to 7 repeat the pattern of the header and info row: required lookup, field
    // assignment, then a debounced listener forwarding to onClick.
    view = finder.findRequiredView(source, R.id.home4_re_layout1, "field 'home4ReLayout1' and method 'onClick'");
    target.home4ReLayout1 = finder.castView(view, R.id.home4_re_layout1, "field 'home4ReLayout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home4_re_layout2, "field 'home4ReLayout2' and method 'onClick'");
    target.home4ReLayout2 = finder.castView(view, R.id.home4_re_layout2, "field 'home4ReLayout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home4_re_layout3, "field 'home4ReLayout3' and method 'onClick'");
    target.home4ReLayout3 = finder.castView(view, R.id.home4_re_layout3, "field 'home4ReLayout3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home4_re_layout4, "field 'home4ReLayout4' and method 'onClick'");
    target.home4ReLayout4 = finder.castView(view, R.id.home4_re_layout4, "field 'home4ReLayout4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home4_re_layout5, "field 'home4ReLayout5' and method 'onClick'");
    target.home4ReLayout5 = finder.castView(view, R.id.home4_re_layout5, "field 'home4ReLayout5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home4_re_layout6, "field 'home4ReLayout6' and method 'onClick'");
    target.home4ReLayout6 = finder.castView(view, R.id.home4_re_layout6, "field 'home4ReLayout6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home4_re_layout7, "field 'home4ReLayout7' and method 'onClick'");
    target.home4ReLayout7 = finder.castView(view, R.id.home4_re_layout7, "field 'home4ReLayout7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the old views.
   */
  @Override public void unbind(T target) {
    target.home4ImgHeader = null;
    target.home4TvInfo = null;
    target.home4ImgArrow = null;
    target.home4ReInfo = null;
    target.home4ReLayout1 = null;
    target.home4ReLayout2 = null;
    target.home4ReLayout3 = null;
    target.home4ReLayout4 = null;
    target.home4ReLayout5 = null;
    target.home4ReLayout6 = null;
    target.home4ReLayout7 = null;
  }
}
