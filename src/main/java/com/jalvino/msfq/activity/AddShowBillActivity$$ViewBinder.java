/*
 * Generated binder that wires AddShowBillActivity's fields to views in its layout. bind looks up
 * each required view by id, casts it to the field's type and stores it in the field. The back
 * button, the publish text and the add-photo tile also get a debouncing click listener that calls
 * the single onClick(View), which branches on the view id. unbind sets every field back to null,
 * so the activity no longer refers to those views.
 */
package com.jalvino.msfq.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;

public class AddShowBillActivity$$ViewBinder<T extends AddShowBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack' and method 'onClick'");
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    // DebouncingOnClickListener drops clicks that follow one another too quickly, which keeps a
    // fast double tap on publish from sending the review twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_tv_title, "field 'barTvTitle'");
    target.barTvTitle = finder.castView(view, R.id.bar_tv_title, "field 'barTvTitle'");
    // The description names both the field and the method; it is the text used in the error raised
    // when this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.bar_tv_other, "field 'barTvOther' and method 'onClick'");
    target.barTvOther = finder.castView(view, R.id.bar_tv_other, "field 'barTvOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addbill_edit_content, "field 'addbillEditContent'");
    target.addbillEditContent = finder.castView(view, R.id.addbill_edit_content, "field 'addbillEditContent'");
    view = finder.findRequiredView(source, R.id.addbill_tv_num, "field 'addbillTvNum'");
    target.addbillTvNum = finder.castView(view, R.id.addbill_tv_num, "field 'addbillTvNum'");
    view = finder.findRequiredView(source, R.id.addbill_ratingbar1, "field 'addbillRatingbar1'");
    target.addbillRatingbar1 = finder.castView(view, R.id.addbill_ratingbar1, "field 'addbillRatingbar1'");
    view = finder.findRequiredView(source, R.id.addbill_ratingbar2, "field 'addbillRatingbar2'");
    target.addbillRatingbar2 = finder.castView(view, R.id.addbill_ratingbar2, "field 'addbillRatingbar2'");
    view = finder.findRequiredView(source, R.id.addbill_ratingbar3, "field 'addbillRatingbar3'");
    target.addbillRatingbar3 = finder.castView(view, R.id.addbill_ratingbar3, "field 'addbillRatingbar3'");
    view = finder.findRequiredView(source, R.id.addbill_recyclerview, "field 'addbillRecyclerview'");
    target.addbillRecyclerview = finder.castView(view, R.id.addbill_recyclerview, "field 'addbillRecyclerview'");
    // The add-photo tile is both a bound field, which refreshView resizes and hides, and a click
    // source handled by onClick.
    view = finder.findRequiredView(source, R.id.item_re_layout, "field 'itemReLayout' and method 'onClick'");
    target.itemReLayout = finder.castView(view, R.id.item_re_layout, "field 'itemReLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addbill_img_log, "field 'addbillImgLog'");
    target.addbillImgLog = finder.castView(view, R.id.addbill_img_log, "field 'addbillImgLog'");
  }

  /**
   * Nulls the same eleven fields that bind sets, so any field added to bind needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
    target.addbillEditContent = null;
    target.addbillTvNum = null;
    target.addbillRatingbar1 = null;
    target.addbillRatingbar2 = null;
    target.addbillRatingbar3 = null;
    target.addbillRecyclerview = null;
    target.itemReLayout = null;
    target.addbillImgLog = null;
  }
}
