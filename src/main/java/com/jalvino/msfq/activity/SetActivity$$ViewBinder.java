/*
 * Binds the settings screen's eight views to the activity's fields by resource id. Clicks on the
 * back icon, the two setting rows and the logout text are routed to the activity's onClick. unbind
 * clears every bound field.
 */
package com.jalvino.msfq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;
import com.jalvino.msfq.view.MySwitchView;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the layout lacks this id, findRequiredView fails and puts the quoted description in
        // its error. This holds for each view bound here.
        view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack' and method 'onClick'");
        target.barImgBack = (ImageView) finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
        // Each click listener here is debounced, so a quick double tap reaches onClick once. This
        // matters for the rows, which start a new screen on each call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title and the right-hand text are bound for display only and get no listener.
        view = finder.findRequiredView(source, R.id.bar_tv_title, "field 'barTvTitle'");
        target.barTvTitle = (TextView) finder.castView(view, R.id.bar_tv_title, "field 'barTvTitle'");
        view = finder.findRequiredView(source, R.id.bar_tv_other, "field 'barTvOther'");
        target.barTvOther = (TextView) finder.castView(view, R.id.bar_tv_other, "field 'barTvOther'");
        view = finder.findRequiredView(source, R.id.set_tv_version, "field 'setTvVersion'");
        target.setTvVersion = (TextView) finder.castView(view, R.id.set_tv_version, "field 'setTvVersion'");
        // The two rows are bound as RelativeLayouts. The casts fail if the layout gives these ids
        // another view type.
        view = finder.findRequiredView(source, R.id.set_re_layout1, "field 'setReLayout1' and method 'onClick'");
        target.setReLayout1 = (RelativeLayout) finder.castView(view, R.id.set_re_layout1, "field 'setReLayout1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.set_re_layout2, "field 'setReLayout2' and method 'onClick'");
        target.setReLayout2 = (RelativeLayout) finder.castView(view, R.id.set_re_layout2, "field 'setReLayout2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The switch gets no click listener here. Its state-change callback is set by the activity
        // in initView.
        view = finder.findRequiredView(source, R.id.switch_view, "field 'switchView'");
        target.switchView = (MySwitchView) finder.castView(view, R.id.switch_view, "field 'switchView'");
        // The logout text is clickable and leads to the confirm dialog in onClick.
        view = finder.findRequiredView(source, R.id.set_tv_loginout, "field 'setTvLoginout' and method 'onClick'");
        target.setTvLoginout = (TextView) finder.castView(view, R.id.set_tv_loginout, "field 'setTvLoginout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields after unbind lets the views be released with the activity's layout.
        target.barImgBack = null;
        target.barTvTitle = null;
        target.barTvOther = null;
        target.setTvVersion = null;
        target.setReLayout1 = null;
        target.setReLayout2 = null;
        target.switchView = null;
        target.setTvLoginout = null;
    }
}
