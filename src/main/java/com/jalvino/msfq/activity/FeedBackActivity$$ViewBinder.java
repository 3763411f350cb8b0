/*
 * Connects FeedBackActivity's seven bound fields to views by id and sends clicks on the back image
 * and the commit label to the activity's onClick. bind has to run before those fields are read;
 * unbind sets each of them to null again.
 */
package com.jalvino.msfq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the given description instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack' and method 'onClick'");
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_tv_title, "field 'barTvTitle'");
    target.barTvTitle = finder.castView(view, R.id.bar_tv_title, "field 'barTvTitle'");
    // The other-label, the counter and the two text boxes are bound without a listener; only the
    // two views bound with onClick react to clicks.
    view = finder.findRequiredView(source, R.id.bar_tv_other, "field 'barTvOther'");
    target.barTvOther = finder.castView(view, R.id.bar_tv_other, "field 'barTvOther'");
    view = finder.findRequiredView(source, R.id.feed_edit_title, "field 'feedEditTitle'");
    target.feedEditTitle = finder.castView(view, R.id.feed_edit_title, "field 'feedEditTitle'");
    view = finder.findRequiredView(source, R.id.feed_edit_conent, "field 'feedEditConent'");
    target.feedEditConent = finder.castView(view, R.id.feed_edit_conent, "field 'feedEditConent'");
    view = finder.findRequiredView(source, R.id.feed_tv_num, "field 'feedTvNum'");
    target.feedTvNum = finder.castView(view, R.id.feed_tv_num, "field 'feedTvNum'");
    view = finder.findRequiredView(source, R.id.feed_tv_commit, "field 'feedTvCommit' and method 'onClick'");
    target.feedTvCommit = finder.castView(view, R.id.feed_tv_commit, "field 'feedTvCommit'");
    // The debouncing listener ignores clicks until a re-enable step posted to the main thread has
    // run, then forwards to onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
    target.feedEditTitle = null;
    target.feedEditConent = null;
    target.feedTvNum = null;
    target.feedTvCommit = null;
  }
}
