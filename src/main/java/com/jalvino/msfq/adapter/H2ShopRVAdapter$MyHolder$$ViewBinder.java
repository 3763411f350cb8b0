/*
 * Fills the seven view fields of H2ShopRVAdapter.MyHolder from a shop row layout. For each field
 * it finds the view by id and casts it to the field's type. ButterKnife fails with the quoted
 * field name if a view is missing or has the wrong type. unbind sets the same seven fields back to
 * null.
 */
package com.jalvino.msfq.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvino.msfq.R;

public class H2ShopRVAdapter$MyHolder$$ViewBinder<T extends H2ShopRVAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument only names the field in the error raised when the view is absent or
        // cannot be cast.
        view = finder.findRequiredView(source, R.id.h2f_img_head, "field 'h2fImgHead'");
        target.h2fImgHead = finder.castView(view, R.id.h2f_img_head, "field 'h2fImgHead'");
        view = finder.findRequiredView(source, R.id.h2f_tv_name, "field 'h2fTvName'");
        target.h2fTvName = finder.castView(view, R.id.h2f_tv_name, "field 'h2fTvName'");
        view = finder.findRequiredView(source, R.id.h2f_tv_price, "field 'h2fTvPrice'");
        target.h2fTvPrice = finder.castView(view, R.id.h2f_tv_price, "field 'h2fTvPrice'");
        view = finder.findRequiredView(source, R.id.h2f_tv_hot, "field 'h2fTvHot'");
        target.h2fTvHot = finder.castView(view, R.id.h2f_tv_hot, "field 'h2fTvHot'");
        view = finder.findRequiredView(source, R.id.h2f_tv_showbill, "field 'h2fTvShowbill'");
        target.h2fTvShowbill = finder.castView(view, R.id.h2f_tv_showbill, "field 'h2fTvShowbill'");
        view = finder.findRequiredView(source, R.id.h2f_img_sourcelog, "field 'h2fImgSourcelog'");
        target.h2fImgSourcelog = finder.castView(view, R.id.h2f_img_sourcelog, "field 'h2fImgSourcelog'");
        view = finder.findRequiredView(source, R.id.h2f_tv_sourcename, "field 'h2fTvSourcename'");
        target.h2fTvSourcename = finder.castView(view, R.id.h2f_tv_sourcename, "field 'h2fTvSourcename'");
    }

    /**
     * After unbind, the holder's view fields are null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.h2fImgHead = null;
        target.h2fTvName = null;
        target.h2fTvPrice = null;
        target.h2fTvHot = null;
        target.h2fTvShowbill = null;
        target.h2fImgSourcelog = null;
        target.h2fTvSourcename = null;
    }
}
