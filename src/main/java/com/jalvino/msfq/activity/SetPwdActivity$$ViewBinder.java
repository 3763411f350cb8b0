/*
 * Connects the password-setting layout to SetPwdActivity: bind finds twelve views by id in the
 * given source and stores each in the matching activity field. On six of them (back icon, three
 * delete icons, code timer and confirm text) it installs a debouncing listener that forwards the
 * clicked view to the activity's onClick(View), which tells the clicks apart by id. unbind nulls
 * the same twelve fields, so views must not be reached through the activity after it runs.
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

public class SetPwdActivity$$ViewBinder<T extends SetPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is looked up by id in source and cast to the type of the field it fills.
   * The string argument names the field, and the method if any, for the error the finder reports
   * when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below attaches to the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack' and method 'onClick'");
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    // The debouncing listener ignores clicks that arrive before the main thread has finished with
    // the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Passes the clicked view on so the activity's shared handler can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_tv_title, "field 'barTvTitle'");
    target.barTvTitle = finder.castView(view, R.id.bar_tv_title, "field 'barTvTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_other, "field 'barTvOther'");
    target.barTvOther = finder.castView(view, R.id.bar_tv_other, "field 'barTvOther'");
    view = finder.findRequiredView(source, R.id.setpwd_img_head, "field 'setpwdImgHead'");
    target.setpwdImgHead = finder.castView(view, R.id.setpwd_img_head, "field 'setpwdImgHead'");
    view = finder.findRequiredView(source, R.id.setpwd_edit_code, "field 'setpwdEditCode'");
    target.setpwdEditCode = finder.castView(view, R.id.setpwd_edit_code, "field 'setpwdEditCode'");
    view = finder.findRequiredView(source, R.id.setpwd_img_delete1, "field 'setpwdImgDelete1' and method 'onClick'");
    target.setpwdImgDelete1 = finder.castView(view, R.id.setpwd_img_delete1, "field 'setpwdImgDelete1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // This field is a MyTBView; castView returns whatever type the receiving field expects.
    view = finder.findRequiredView(source, R.id.setpwed_button_timer, "field 'setpwedButtonTimer' and method 'onClick'");
    target.setpwedButtonTimer = finder.castView(view, R.id.setpwed_button_timer, "field 'setpwedButtonTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setpwd_edit_newpwd1, "field 'setpwdEditNewpwd1'");
    target.setpwdEditNewpwd1 = finder.castView(view, R.id.setpwd_edit_newpwd1, "field 'setpwdEditNewpwd1'");
    view = finder.findRequiredView(source, R.id.setpwd_img_delete2, "field 'setpwdImgDelete2' and method 'onClick'");
    target.setpwdImgDelete2 = finder.castView(view, R.id.setpwd_img_delete2, "field 'setpwdImgDelete2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setpwd_edit_newpwd2, "field 'setpwdEditNewpwd2'");
    target.setpwdEditNewpwd2 = finder.castView(view, R.id.setpwd_edit_newpwd2, "field 'setpwdEditNewpwd2'");
    view = finder.findRequiredView(source, R.id.setpwd_img_delete3, "field 'setpwdImgDelete3' and method 'onClick'");
    target.setpwdImgDelete3 = finder.castView(view, R.id.setpwd_img_delete3, "field 'setpwdImgDelete3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The confirm text is the last clickable view bound; its click leads to validation and the
    // reset request in the activity.
    view = finder.findRequiredView(source, R.id.setpwe_tv_sure, "field 'setpweTvSure' and method 'onClick'");
    target.setpweTvSure = finder.castView(view, R.id.setpwe_tv_sure, "field 'setpweTvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the twelve view references set in bind; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
    target.setpwdImgHead = null;
    target.setpwdEditCode = null;
    target.setpwdImgDelete1 = null;
    target.setpwedButtonTimer = null;
    target.setpwdEditNewpwd1 = null;
    target.setpwdImgDelete2 = null;
    target.setpwdEditNewpwd2 = null;
    target.setpwdImgDelete3 = null;
    target.setpweTvSure = null;
  }
}
