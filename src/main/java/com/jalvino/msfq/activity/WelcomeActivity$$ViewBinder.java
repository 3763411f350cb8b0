/*
 * Binds WelcomeActivity's welImgBg field to the view with id wel_img_bg, and sets it back to null
 * on unbind. ButterKnife raises an error naming the field if that view is missing or has the wrong
 * type.
 */
package com.jalvino.msfq.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalvino.msfq.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wel_img_bg, "field 'welImgBg'");
        target.welImgBg = finder.castView(view, R.id.wel_img_bg, "field 'welImgBg'");
    }

    @Override public void unbind(T target) {
        target.welImgBg = null;
    }
}
