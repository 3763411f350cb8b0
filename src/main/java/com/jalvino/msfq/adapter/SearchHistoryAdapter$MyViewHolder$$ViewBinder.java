/*
 * Connects a search-history row holder: bind finds the text view search_tv_name and the image view
 * search_img_delete in the row, casts them and stores them, and unbind nulls both fields.
 */
package com.jalvino.msfq.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvino.msfq.R;

public class SearchHistoryAdapter$MyViewHolder$$ViewBinder<T extends SearchHistoryAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_tv_name, "field 'searchTvName'");
    target.searchTvName = finder.castView(view, R.id.search_tv_name, "field 'searchTvName'");
    view = finder.findRequiredView(source, R.id.search_img_delete, "field 'searchImgDelete'");
    target.searchImgDelete = finder.castView(view, R.id.search_img_delete, "field 'searchImgDelete'");
  }

  /**
   * Only these two fields are cleared, matching what bind set.
   */
  @Override public void unbind(T target) {
    target.searchTvName = null;
    target.searchImgDelete = null;
  }
}
