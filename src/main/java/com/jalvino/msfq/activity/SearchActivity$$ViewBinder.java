/*
 * Wires SearchActivity's five view fields to the layout and sends clicks on the back text and the
 * clear-history text to its onClick. Each view is looked up with findRequiredView and cast with
 * castView. Both throw, quoting the field description, if the id is missing or the type differs.
 * unbind nulls the fields but leaves the listeners on the views.
 */
package com.jalvino.msfq.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;
import com.jalvino.msfq.view.MyEditView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // searchEditContent is cast to the custom MyEditView, whose search callback SearchActivity
    // registers in initView.
    view = finder.findRequiredView(source, R.id.search_edit_content, "field 'searchEditContent'");
    target.searchEditContent = finder.castView(view, R.id.search_edit_content, "field 'searchEditContent'");
    view = finder.findRequiredView(source, R.id.search_bar_back, "field 'searchBarBack' and method 'onClick'");
    target.searchBarBack = finder.castView(view, R.id.search_bar_back, "field 'searchBarBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two RecyclerViews get no listeners here; SearchActivity attaches their item-click
    // handling itself.
    view = finder.findRequiredView(source, R.id.search_hot_pro, "field 'searchHotPro'");
    target.searchHotPro = finder.castView(view, R.id.search_hot_pro, "field 'searchHotPro'");
    view = finder.findRequiredView(source, R.id.search_history, "field 'searchHistory'");
    target.searchHistory = finder.castView(view, R.id.search_history, "field 'searchHistory'");
    view = finder.findRequiredView(source, R.id.search_delete_history, "field 'searchDeleteHistory' and method 'onClick'");
    target.searchDeleteHistory = finder.castView(view, R.id.search_delete_history, "field 'searchDeleteHistory'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.searchEditContent = null;
    target.searchBarBack = null;
    target.searchHotPro = null;
    target.searchHistory = null;
    target.searchDeleteHistory = null;
  }
}
