/*
 * Connects the twelve views of a show-bill row holder to its fields. bind handles the ids in a
 * fixed order: head image, name, time, logo image, product name, price, page view count, appraisal
 * text, image grid, rating bar and the two clickable layouts. It finds each view in the row, casts
 * it to its field's type and assigns it, and a missing id stops binding at that point. unbind
 * nulls the same twelve fields.
 */
package com.jalvino.msfq.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvino.msfq.R;
import com.jalvino.msfq.view.NoScrollGridView;

public class MyShowBillRVAdapter$MyHolder$$ViewBinder<T extends MyShowBillRVAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up, which fails and reports the quoted field name if the id is
    // absent, and then casts the view and stores it.
    view = finder.findRequiredView(source, R.id.showbill_img_head, "field 'showbillImgHead'");
    target.showbillImgHead = finder.castView(view, R.id.showbill_img_head, "field 'showbillImgHead'");
    view = finder.findRequiredView(source, R.id.showbill_tv_name, "field 'showbillTvName'");
    target.showbillTvName = finder.castView(view, R.id.showbill_tv_name, "field 'showbillTvName'");
    view = finder.findRequiredView(source, R.id.showbill_tv_time, "field 'showbillTvTime'");
    target.showbillTvTime = finder.castView(view, R.id.showbill_tv_time, "field 'showbillTvTime'");
    // showbill_img_log is the image the adapter fills with the goods logo.
    view = finder.findRequiredView(source, R.id.showbill_img_log, "field 'showbillImgLog'");
    target.showbillImgLog = finder.castView(view, R.id.showbill_img_log, "field 'showbillImgLog'");
    view = finder.findRequiredView(source, R.id.showbill_tv_proname, "field 'showbillTvProname'");
    target.showbillTvProname = finder.castView(view, R.id.showbill_tv_proname, "field 'showbillTvProname'");
    view = finder.findRequiredView(source, R.id.showbill_tv_price, "field 'showbillTvPrice'");
    target.showbillTvPrice = finder.castView(view, R.id.showbill_tv_price, "field 'showbillTvPrice'");
    view = finder.findRequiredView(source, R.id.showbill_tv_pageview, "field 'showbillTvPageview'");
    target.showbillTvPageview = finder.castView(view, R.id.showbill_tv_pageview, "field 'showbillTvPageview'");
    view = finder.findRequiredView(source, R.id.showbill_tv_appraise, "field 'showbillTvAppraise'");
    target.showbillTvAppraise = finder.castView(view, R.id.showbill_tv_appraise, "field 'showbillTvAppraise'");
    // castView casts to the field's declared type, so the showbill_grid_view element in the layout
    // must be a NoScrollGridView or binding fails.
    view = finder.findRequiredView(source, R.id.showbill_grid_view, "field 'showbillGridView'");
    target.showbillGridView = finder.castView(view, R.id.showbill_grid_view, "field 'showbillGridView'");
    view = finder.findRequiredView(source, R.id.showbill_ratingbar, "field 'showbillRatingbar'");
    target.showbillRatingbar = finder.castView(view, R.id.showbill_ratingbar, "field 'showbillRatingbar'");
    // showbill_lin_layout and layout are both LinearLayouts, and the adapter gives each one its
    // own click handler.
    view = finder.findRequiredView(source, R.id.showbill_lin_layout, "field 'showbillLinLayout'");
    target.showbillLinLayout = finder.castView(view, R.id.showbill_lin_layout, "field 'showbillLinLayout'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * All twelve references are cleared, which is the same set that bind assigned.
   */
  @Override public void unbind(T target) {
    target.showbillImgHead = null;
    target.showbillTvName = null;
    target.showbillTvTime = null;
    target.showbillImgLog = null;
    target.showbillTvProname = null;
    target.showbillTvPrice = null;
    target.showbillTvPageview = null;
    target.showbillTvAppraise = null;
    target.showbillGridView = null;
    target.showbillRatingbar = null;
    target.showbillLinLayout = null;
    target.layout = null;
  }
}
