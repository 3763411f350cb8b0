/*
 * Connects the quick-login fragment's layout views to its fields and its click handling. bind
 * looks up eight views by id, casts each one to its field's type and stores it on the target. The
 * timer button, the login text and the agreement text also get a debouncing click listener that
 * forwards to the target's onClick. unbind nulls the same eight fields, so the fields stay
 * unusable until bind runs again.
 */
package com.jalvino.msfq.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;
import com.jalvino.msfq.view.MyTBView;

public class QucikLoginFragment$$ViewBinder<T extends QucikLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.quick_tv_phone, "field 'quickTvPhone'");
    target.quickTvPhone = finder.castView(view, R.id.quick_tv_phone, "field 'quickTvPhone'");
    view = finder.findRequiredView(source, R.id.quick_edit_phone, "field 'quickEditPhone'");
    target.quickEditPhone = finder.castView(view, R.id.quick_edit_phone, "field 'quickEditPhone'");
    view = finder.findRequiredView(source, R.id.quick_button_timer, "field 'quickButtonTimer' and method 'onClick'");
    target.quickButtonTimer = finder.castView(view, R.id.quick_button_timer, "field 'quickButtonTimer'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quick_tv_code, "field 'quickTvCode'");
    target.quickTvCode = finder.castView(view, R.id.quick_tv_code, "field 'quickTvCode'");
    view = finder.findRequiredView(source, R.id.quick_edit_code, "field 'quickEditCode'");
    target.quickEditCode = finder.castView(view, R.id.quick_edit_code, "field 'quickEditCode'");
    view = finder.findRequiredView(source, R.id.quick_tv_login, "field 'quickTvLogin' and method 'onClick'");
    target.quickTvLogin = finder.castView(view, R.id.quick_tv_login, "field 'quickTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quick_checkBox, "field 'quickCheckBox'");
    target.quickCheckBox = finder.castView(view, R.id.quick_checkBox, "field 'quickCheckBox'");
    view = finder.findRequiredView(source, R.id.quick_tv_pro, "field 'quickTvPro' and method 'onClick'");
    target.quickTvPro = finder.castView(view, R.id.quick_tv_pro, "field 'quickTvPro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references set in bind, so the fragment stops holding the views after
   * its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.quickTvPhone = null;
    target.quickEditPhone = null;
    target.quickButtonTimer = null;
    target.quickTvCode = null;
    target.quickEditCode = null;
    target.quickTvLogin = null;
    target.quickCheckBox = null;
    target.quickTvPro = null;
  }
}
