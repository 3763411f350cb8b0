/*
 * Connects the bill-detail layout to ShowBillDetailActvity: bind finds fourteen views by id,
 * stores each in the matching activity field and gives only the back icon a click listener. That
 * listener calls the activity's no-argument onClick, so no view is passed. unbind nulls the same
 * fourteen fields.
 */
package com.jalvino.msfq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;

public class ShowBillDetailActvity$$ViewBinder<T extends ShowBillDetailActvity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up all fourteen views by id and casts each to its field's type. The string argument
   * names the field for the error the finder reports when a view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_img_head, "field 'detailImgHead'");
    target.detailImgHead = finder.castView(view, R.id.detail_img_head, "field 'detailImgHead'");
    view = finder.findRequiredView(source, R.id.detail_tv_name, "field 'detailTvName'");
    target.detailTvName = finder.castView(view, R.id.detail_tv_name, "field 'detailTvName'");
    view = finder.findRequiredView(source, R.id.detail_tv_time, "field 'detailTvTime'");
    target.detailTvTime = finder.castView(view, R.id.detail_tv_time, "field 'detailTvTime'");
    view = finder.findRequiredView(source, R.id.detail_tv_shopname, "field 'detailTvShopname'");
    target.detailTvShopname = finder.castView(view, R.id.detail_tv_shopname, "field 'detailTvShopname'");
    view = finder.findRequiredView(source, R.id.addbill_ratingbar1, "field 'addbillRatingbar1'");
    target.addbillRatingbar1 = finder.castView(view, R.id.addbill_ratingbar1, "field 'addbillRatingbar1'");
    view = finder.findRequiredView(source, R.id.addbill_ratingbar2, "field 'addbillRatingbar2'");
    target.addbillRatingbar2 = finder.castView(view, R.id.addbill_ratingbar2, "field 'addbillRatingbar2'");
    view = finder.findRequiredView(source, R.id.addbill_ratingbar3, "field 'addbillRatingbar3'");
    target.addbillRatingbar3 = finder.castView(view, R.id.addbill_ratingbar3, "field 'addbillRatingbar3'");
    view = finder.findRequiredView(source, R.id.detail_tv_appraise, "field 'detailTvAppraise'");
    target.detailTvAppraise = finder.castView(view, R.id.detail_tv_appraise, "field 'detailTvAppraise'");
    view = finder.findRequiredView(source, R.id.detail_img_shop, "field 'detailImgShop'");
    target.detailImgShop = finder.castView(view, R.id.detail_img_shop, "field 'detailImgShop'");
    view = finder.findRequiredView(source, R.id.detail_img_shop1, "field 'detailImgShop1'");
    target.detailImgShop1 = finder.castView(view, R.id.detail_img_shop1, "field 'detailImgShop1'");
    view = finder.findRequiredView(source, R.id.detail_img_shop2, "field 'detailImgShop2'");
    target.detailImgShop2 = finder.castView(view, R.id.detail_img_shop2, "field 'detailImgShop2'");
    // The back icon is the only view on this screen given a listener.
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack' and method 'onClick'");
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Calls the no-argument onClick, so the clicked view is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_tv_title, "field 'barTvTitle'");
    target.barTvTitle = finder.castView(view, R.id.bar_tv_title, "field 'barTvTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_other, "field 'barTvOther'");
    target.barTvOther = finder.castView(view, R.id.bar_tv_other, "field 'barTvOther'");
  }

  /**
   * Clears the fourteen references set in bind; the back icon keeps its listener.
   */
  @Override public void unbind(T target) {
    target.detailImgHead = null;
    target.detailTvName = null;
    target.detailTvTime = null;
    target.detailTvShopname = null;
    target.addbillRatingbar1 = null;
    target.addbillRatingbar2 = null;
    target.addbillRatingbar3 = null;
    target.detailTvAppraise = null;
    target.detailImgShop = null;
    target.detailImgShop1 = null;
    target.detailImgShop2 = null;
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
  }
}
