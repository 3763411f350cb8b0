/*
 * Binds the fifteen view fields of RegisterActivity to views in the layout and sends clicks on
 * four of them to the activity's onClick. bind looks up each id with findRequiredView, which
 * throws when the id is missing from source. castView then converts the view to the field's
 * declared type and throws if the types differ. The quoted description names the field in those
 * errors. unbind only nulls the fields again, and the click listeners attached in bind stay on the
 * views.
 */
package com.jalvino.msfq.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;
import com.jalvino.msfq.view.MyTBView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is found, cast and stored in turn. The single local view is reused, so the
   * listener attached after a cast always goes to the view that was just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack' and method 'onClick'");
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_tv_title, "field 'barTvTitle'");
    target.barTvTitle = finder.castView(view, R.id.bar_tv_title, "field 'barTvTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_other, "field 'barTvOther'");
    target.barTvOther = finder.castView(view, R.id.bar_tv_other, "field 'barTvOther'");
    view = finder.findRequiredView(source, R.id.register_tv_phone, "field 'registerTvPhone'");
    target.registerTvPhone = finder.castView(view, R.id.register_tv_phone, "field 'registerTvPhone'");
    view = finder.findRequiredView(source, R.id.register_edit_phone, "field 'registerEditPhone'");
    target.registerEditPhone = finder.castView(view, R.id.register_edit_phone, "field 'registerEditPhone'");
    // The timer button shares one onClick with the back image, the register text and the agreement
    // text. RegisterActivity.onClick tells them apart by R.id.register_button_timer.
    view = finder.findRequiredView(source, R.id.register_button_timer, "field 'registerButtonTimer' and method 'onClick'");
    target.registerButtonTimer = finder.castView(view, R.id.register_button_timer, "field 'registerButtonTimer'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv_code, "field 'registerTvCode'");
    target.registerTvCode = finder.castView(view, R.id.register_tv_code, "field 'registerTvCode'");
    view = finder.findRequiredView(source, R.id.register_edit_code, "field 'registerEditCode'");
    target.registerEditCode = finder.castView(view, R.id.register_edit_code, "field 'registerEditCode'");
    view = finder.findRequiredView(source, R.id.register_tv_pwd, "field 'registerTvPwd'");
    target.registerTvPwd = finder.castView(view, R.id.register_tv_pwd, "field 'registerTvPwd'");
    view = finder.findRequiredView(source, R.id.register_edit_pwd, "field 'registerEditPwd'");
    target.registerEditPwd = finder.castView(view, R.id.register_edit_pwd, "field 'registerEditPwd'");
    view = finder.findRequiredView(source, R.id.register_tv_agpwd, "field 'registerTvAgpwd'");
    target.registerTvAgpwd = finder.castView(view, R.id.register_tv_agpwd, "field 'registerTvAgpwd'");
    view = finder.findRequiredView(source, R.id.register_edit_agpwd, "field 'registerEditAgpwd'");
    target.registerEditAgpwd = finder.castView(view, R.id.register_edit_agpwd, "field 'registerEditAgpwd'");
    view = finder.findRequiredView(source, R.id.register_tv_btn, "field 'registerTvBtn' and method 'onClick'");
    target.registerTvBtn = finder.castView(view, R.id.register_tv_btn, "field 'registerTvBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check box is bound without a listener. Its state is read only when the register button
    // is pressed.
    view = finder.findRequiredView(source, R.id.register_checkBox, "field 'registerCheckBox'");
    target.registerCheckBox = finder.castView(view, R.id.register_checkBox, "field 'registerCheckBox'");
    // register_tv_pro is a plain TextView that gets a click listener, so tapping the coloured
    // agreement text opens the agreement page through onClick.
    view = finder.findRequiredView(source, R.id.register_tv_pro, "field 'registerTvPro' and method 'onClick'");
    target.registerTvPro = finder.castView(view, R.id.register_tv_pro, "field 'registerTvPro'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field set in bind so the activity no longer holds the views. Only the fields are
   * cleared; the anonymous listeners set in bind remain on the views and still reference target.
   */
  @Override public void unbind(T target) {
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
    target.registerTvPhone = null;
    target.registerEditPhone = null;
    target.registerButtonTimer = null;
    target.registerTvCode = null;
    target.registerEditCode = null;
    target.registerTvPwd = null;
    target.registerEditPwd = null;
    target.registerTvAgpwd = null;
    target.registerEditAgpwd = null;
    target.registerTvBtn = null;
    target.registerCheckBox = null;
    target.registerTvPro = null;
  }
}
