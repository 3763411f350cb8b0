/*
 * Connects the login fragment's fields to views in its layout and sends clicks on three of them to
 * the fragment's onClick; bind fills eight fields and unbind sets the same eight back to null.
 */
package com.jalvino.msfq.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;

public class CommonLoginFragment$$ViewBinder<T extends CommonLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not found in source, and the description string names
    // the field in that failure; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.common_tv_phone, "field 'commonTvPhone'");
    target.commonTvPhone = finder.castView(view, R.id.common_tv_phone, "field 'commonTvPhone'");
    view = finder.findRequiredView(source, R.id.common_edit_phone, "field 'commonEditPhone'");
    target.commonEditPhone = finder.castView(view, R.id.common_edit_phone, "field 'commonEditPhone'");
    view = finder.findRequiredView(source, R.id.common_tv_code, "field 'commonTvCode'");
    target.commonTvCode = finder.castView(view, R.id.common_tv_code, "field 'commonTvCode'");
    view = finder.findRequiredView(source, R.id.common_edit_code, "field 'commonEditCode'");
    target.commonEditCode = finder.castView(view, R.id.common_edit_code, "field 'commonEditCode'");
    view = finder.findRequiredView(source, R.id.common_tv_forgetpwd, "field 'commonTvForgetpwd' and method 'onClick'");
    target.commonTvForgetpwd = finder.castView(view, R.id.common_tv_forgetpwd, "field 'commonTvForgetpwd'");
    // The debouncing listener forwards to target.onClick, where the view id picks the action; the
    // login and agreement views get the same listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.common_tv_login, "field 'commonTvLogin' and method 'onClick'");
    target.commonTvLogin = finder.castView(view, R.id.common_tv_login, "field 'commonTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The check box gets only a field, no click listener.
    view = finder.findRequiredView(source, R.id.common_checkBox, "field 'commonCheckBox'");
    target.commonCheckBox = finder.castView(view, R.id.common_checkBox, "field 'commonCheckBox'");
    view = finder.findRequiredView(source, R.id.common_tv_pro, "field 'commonTvPro' and method 'onClick'");
    target.commonTvPro = finder.castView(view, R.id.common_tv_pro, "field 'commonTvPro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Called from the fragment's onDestroyView; the click listeners set in bind stay on the views.
    target.commonTvPhone = null;
    target.commonEditPhone = null;
    target.commonTvCode = null;
    target.commonEditCode = null;
    target.commonTvForgetpwd = null;
    target.commonTvLogin = null;
    target.commonCheckBox = null;
    target.commonTvPro = null;
  }
}
