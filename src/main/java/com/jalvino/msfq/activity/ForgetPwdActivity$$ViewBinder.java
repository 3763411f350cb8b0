/*
 * Binds ForgetPwdActivity's thirteen fields to views of its layout by id: a title bar, phone,
 * code, password and repeat-password rows, a countdown button and a submit label. Clicks on the
 * back image, the countdown button and the submit label all go to the activity's single onClick.
 * bind must come before any use of the fields, and unbind nulls all thirteen again.
 */
package com.jalvino.msfq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;
import com.jalvino.msfq.view.MyTBView;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports this description if the id is not in the layout, naming both the
    // field and the method bound to it.
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack' and method 'onClick'");
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_tv_title, "field 'barTvTitle'");
    target.barTvTitle = finder.castView(view, R.id.bar_tv_title, "field 'barTvTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_other, "field 'barTvOther'");
    target.barTvOther = finder.castView(view, R.id.bar_tv_other, "field 'barTvOther'");
    view = finder.findRequiredView(source, R.id.forgetpwd_tv_phone, "field 'forgetpwdTvPhone'");
    target.forgetpwdTvPhone = finder.castView(view, R.id.forgetpwd_tv_phone, "field 'forgetpwdTvPhone'");
    // castView casts to the field's declared type, so a layout view of another type under this id
    // fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.forgetpwd_edit_phone, "field 'forgetpwdEditPhone'");
    target.forgetpwdEditPhone = finder.castView(view, R.id.forgetpwd_edit_phone, "field 'forgetpwdEditPhone'");
    // The countdown button is bound as the MyTBView type declared on the field; its click goes to
    // onClick like the back image.
    view = finder.findRequiredView(source, R.id.forgetpwd_button_timer, "field 'forgetpwdButtonTimer' and method 'onClick'");
    target.forgetpwdButtonTimer = finder.castView(view, R.id.forgetpwd_button_timer, "field 'forgetpwdButtonTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetpwd_tv_code, "field 'forgetpwdTvCode'");
    target.forgetpwdTvCode = finder.castView(view, R.id.forgetpwd_tv_code, "field 'forgetpwdTvCode'");
    view = finder.findRequiredView(source, R.id.forgetpwd_edit_code, "field 'forgetpwdEditCode'");
    target.forgetpwdEditCode = finder.castView(view, R.id.forgetpwd_edit_code, "field 'forgetpwdEditCode'");
    view = finder.findRequiredView(source, R.id.forgetpwd_tv_pwd, "field 'forgetpwdTvPwd'");
    target.forgetpwdTvPwd = finder.castView(view, R.id.forgetpwd_tv_pwd, "field 'forgetpwdTvPwd'");
    view = finder.findRequiredView(source, R.id.forgetpwd_edit_pwd, "field 'forgetpwdEditPwd'");
    target.forgetpwdEditPwd = finder.castView(view, R.id.forgetpwd_edit_pwd, "field 'forgetpwdEditPwd'");
    view = finder.findRequiredView(source, R.id.forgetpwd_tv_agpwd, "field 'forgetpwdTvAgpwd'");
    target.forgetpwdTvAgpwd = finder.castView(view, R.id.forgetpwd_tv_agpwd, "field 'forgetpwdTvAgpwd'");
    view = finder.findRequiredView(source, R.id.forgetpwd_edit_agpwd, "field 'forgetpwdEditAgpwd'");
    target.forgetpwdEditAgpwd = finder.castView(view, R.id.forgetpwd_edit_agpwd, "field 'forgetpwdEditAgpwd'");
    // Only these three views get listeners; the labels and text boxes take no clicks through this
    // binder.
    view = finder.findRequiredView(source, R.id.forgetpwd_tv_btn, "field 'forgetpwdTvBtn' and method 'onClick'");
    target.forgetpwdTvBtn = finder.castView(view, R.id.forgetpwd_tv_btn, "field 'forgetpwdTvBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to the views; the click listeners set in
   * bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
    target.forgetpwdTvPhone = null;
    target.forgetpwdEditPhone = null;
    target.forgetpwdButtonTimer = null;
    target.forgetpwdTvCode = null;
    target.forgetpwdEditCode = null;
    target.forgetpwdTvPwd = null;
    target.forgetpwdEditPwd = null;
    target.forgetpwdTvAgpwd = null;
    target.forgetpwdEditAgpwd = null;
    target.forgetpwdTvBtn = null;
  }
}
