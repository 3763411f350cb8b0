/*
 * Fills the seven view fields of MyCollectRVAdapter.MyHolder from a collected-item row. Each view
 * is looked up by id and cast to the field's type. ButterKnife fails with the quoted field name if
 * a view is missing or has the wrong type. unbind resets all seven fields to null, so the holder
 * no longer references the row's views.
 */
package com.jalvino.msfq.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvino.msfq.R;

public class MyCollectRVAdapter$MyHolder$$ViewBinder<T extends MyCollectRVAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each pair of lines binds one field on its own, so the order of the pairs does not matter.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.collect_img_head, "field 'collectImgHead'");
        target.collectImgHead = finder.castView(view, R.id.collect_img_head, "field 'collectImgHead'");
        view = finder.findRequiredView(source, R.id.collect_tv_sign, "field 'collectTvSign'");
        target.collectTvSign = finder.castView(view, R.id.collect_tv_sign, "field 'collectTvSign'");
        view = finder.findRequiredView(source, R.id.collect_tv_name, "field 'collectTvName'");
        target.collectTvName = finder.castView(view, R.id.collect_tv_name, "field 'collectTvName'");
        view = finder.findRequiredView(source, R.id.collect_tv_price, "field 'collectTvPrice'");
        target.collectTvPrice = finder.castView(view, R.id.collect_tv_price, "field 'collectTvPrice'");
        view = finder.findRequiredView(source, R.id.collect_img_shopname, "field 'collectImgShopname'");
        target.collectImgShopname = finder.castView(view, R.id.collect_img_shopname, "field 'collectImgShopname'");
        view = finder.findRequiredView(source, R.id.collect_tv_shopname, "field 'collectTvShopname'");
        target.collectTvShopname = finder.castView(view, R.id.collect_tv_shopname, "field 'collectTvShopname'");
        view = finder.findRequiredView(source, R.id.collect_lin_layout1, "field 'collectLinLayout1'");
        target.collectLinLayout1 = finder.castView(view, R.id.collect_lin_layout1, "field 'collectLinLayout1'");
    }

    /**
     * Clears exactly the fields that bind sets.
     */
    @Override public void unbind(T target) {
        target.collectImgHead = null;
        target.collectTvSign = null;
        target.collectTvName = null;
        target.collectTvPrice = null;
        target.collectImgShopname = null;
        target.collectTvShopname = null;
        target.collectLinLayout1 = null;
    }
}
