/*
 * Fills the grid keyword holder's single text view: bind finds grid_tv_name in the cell, casts it
 * and stores it in gridTvName, and unbind clears that field.
 */
package com.jalvino.msfq.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvino.msfq.R;

public class MyGridViewAdapter$MyViewHoler$$ViewBinder<T extends MyGridViewAdapter.MyViewHoler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and its error message uses the quoted field
    // name.
    view = finder.findRequiredView(source, R.id.grid_tv_name, "field 'gridTvName'");
    target.gridTvName = finder.castView(view, R.id.grid_tv_name, "field 'gridTvName'");
  }

  @Override public void unbind(T target) {
    target.gridTvName = null;
  }
}
