/*
 * Binds the help-center screen's views to the fields of a HelpCenterActivity and sends clicks on
 * seven of them to its single onClick method. bind finds each view by id inside source through the
 * Finder, casts it to the field's type and stores it on the target. Clickable views also get a
 * listener that forwards to target.onClick, and unbind clears the same ten fields. The quoted
 * strings name the field and method, so a view that is missing or of the wrong type is reported by
 * that name. bind has to run once the layout is in place and before any of these fields is read.
 */
package com.jalvino.msfq.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;

public class HelpCenterActivity$$ViewBinder<T extends HelpCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup, because every view is stored on the target
    // right after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack' and method 'onClick'");
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back or a row
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the right-hand bar text are bound as fields only, with no listener, because
    // the activity just sets their text or visibility.
    view = finder.findRequiredView(source, R.id.bar_tv_title, "field 'barTvTitle'");
    target.barTvTitle = finder.castView(view, R.id.bar_tv_title, "field 'barTvTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_other, "field 'barTvOther'");
    target.barTvOther = finder.castView(view, R.id.bar_tv_other, "field 'barTvOther'");
    view = finder.findRequiredView(source, R.id.help_lin_layout1, "field 'helpLinLayout1' and method 'onClick'");
    target.helpLinLayout1 = finder.castView(view, R.id.help_lin_layout1, "field 'helpLinLayout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.help_lin_layout2, "field 'helpLinLayout2' and method 'onClick'");
    target.helpLinLayout2 = finder.castView(view, R.id.help_lin_layout2, "field 'helpLinLayout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.help_tv_copy, "field 'helpTvCopy' and method 'onClick'");
    target.helpTvCopy = finder.castView(view, R.id.help_tv_copy, "field 'helpTvCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.help_lin_layout3, "field 'helpLinLayout3' and method 'onClick'");
    target.helpLinLayout3 = finder.castView(view, R.id.help_lin_layout3, "field 'helpLinLayout3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.help_tv_servicerule, "field 'helpTvServicerule' and method 'onClick'");
    target.helpTvServicerule = finder.castView(view, R.id.help_tv_servicerule, "field 'helpTvServicerule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.help_tv_shoprule, "field 'helpTvShoprule' and method 'onClick'");
    target.helpTvShoprule = finder.castView(view, R.id.help_tv_shoprule, "field 'helpTvShoprule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fourth layout is bound without a listener, matching its absence from the activity's
    // @OnClick id list.
    view = finder.findRequiredView(source, R.id.help_lin_layout4, "field 'helpLinLayout4'");
    target.helpLinLayout4 = finder.castView(view, R.id.help_lin_layout4, "field 'helpLinLayout4'");
  }

  @Override
  public void unbind(T target) {
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
    target.helpLinLayout1 = null;
    target.helpLinLayout2 = null;
    target.helpTvCopy = null;
    target.helpLinLayout3 = null;
    target.helpTvServicerule = null;
    target.helpTvShoprule = null;
    target.helpLinLayout4 = null;
  }
}
