/*
 * Binds the main screen's fragment container, the four bottom radio buttons and their group to the
 * fields of a MainActivity. bind stores each view found by id in source, and unbind nulls the same
 * six fields. No click listener is attached here; MainActivity sets the group's check-change
 * listener itself in initView.
 */
package com.jalvino.msfq.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvino.msfq.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ma_fl_layout, "field 'maFlLayout'");
    target.maFlLayout = finder.castView(view, R.id.ma_fl_layout, "field 'maFlLayout'");
    view = finder.findRequiredView(source, R.id.bottom_choose_rb1, "field 'bottomChooseRb1'");
    target.bottomChooseRb1 = finder.castView(view, R.id.bottom_choose_rb1, "field 'bottomChooseRb1'");
    view = finder.findRequiredView(source, R.id.bottom_choose_rb2, "field 'bottomChooseRb2'");
    target.bottomChooseRb2 = finder.castView(view, R.id.bottom_choose_rb2, "field 'bottomChooseRb2'");
    view = finder.findRequiredView(source, R.id.bottom_choose_rb3, "field 'bottomChooseRb3'");
    target.bottomChooseRb3 = finder.castView(view, R.id.bottom_choose_rb3, "field 'bottomChooseRb3'");
    view = finder.findRequiredView(source, R.id.bottom_choose_rb4, "field 'bottomChooseRb4'");
    target.bottomChooseRb4 = finder.castView(view, R.id.bottom_choose_rb4, "field 'bottomChooseRb4'");
    // The group is bound as well as its buttons because tab changes are observed through the
    // group's check-change callback, not through clicks on each button.
    view = finder.findRequiredView(source, R.id.bottom_choose_rg, "field 'bottomChooseRg'");
    target.bottomChooseRg = finder.castView(view, R.id.bottom_choose_rg, "field 'bottomChooseRg'");
  }

  @Override
  public void unbind(T target) {
    target.maFlLayout = null;
    target.bottomChooseRb1 = null;
    target.bottomChooseRb2 = null;
    target.bottomChooseRb3 = null;
    target.bottomChooseRb4 = null;
    target.bottomChooseRg = null;
  }
}
