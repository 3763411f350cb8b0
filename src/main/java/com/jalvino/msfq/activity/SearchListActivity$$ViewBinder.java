/*
 * Binds the search screen's four views to the activity's fields by resource id, and sends clicks
 * on the back and delete icons to the activity's onClick. unbind clears the same fields again.
 */
package com.jalvino.msfq.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;
import com.jalvino.msfq.view.MyEditView;

public class SearchListActivity$$ViewBinder<T extends SearchListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description in its error if the layout has no
        // view with this id, so every bound view must exist in the layout.
        view = finder.findRequiredView(source, R.id.search_img_back, "field 'searchImgBack' and method 'onClick'");
        target.searchImgBack = (ImageView) finder.castView(view, R.id.search_img_back, "field 'searchImgBack'");
        // DebouncingOnClickListener ignores a second tap that comes before the first one has been
        // handled, so a quick double tap on back calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The edit view gets no click listener here; the activity sets its search callback itself.
        view = finder.findRequiredView(source, R.id.search_edit_content, "field 'searchEditContent'");
        target.searchEditContent = (MyEditView) finder.castView(view, R.id.search_edit_content, "field 'searchEditContent'");
        view = finder.findRequiredView(source, R.id.search_img_delete, "field 'searchImgDelete' and method 'onClick'");
        target.searchImgDelete = (ImageView) finder.castView(view, R.id.search_img_delete, "field 'searchImgDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.search_recyclerview_list, "field 'searchRecyclerviewList'");
        target.searchRecyclerviewList = (RecyclerView) finder.castView(view, R.id.search_recyclerview_list, "field 'searchRecyclerviewList'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be released; any use of them after unbind would hit
        // null.
        target.searchImgBack = null;
        target.searchEditContent = null;
        target.searchImgDelete = null;
        target.searchRecyclerviewList = null;
    }
}
