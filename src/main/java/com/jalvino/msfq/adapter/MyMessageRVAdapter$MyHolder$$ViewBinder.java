/*
 * Connects the four views of a message row holder to its fields. bind looks up each id in turn
 * (title text, unread image, date text, content text), casts each view to its field's type and
 * stores it, and stops at the first id that is missing. unbind sets all four fields back to null.
 */
package com.jalvino.msfq.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvino.msfq.R;

public class MyMessageRVAdapter$MyHolder$$ViewBinder<T extends MyMessageRVAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_center_item_name, "field 'msgCenterItemName'");
    target.msgCenterItemName = finder.castView(view, R.id.msg_center_item_name, "field 'msgCenterItemName'");
    view = finder.findRequiredView(source, R.id.msg_center_item_img, "field 'msgCenterItemImg'");
    target.msgCenterItemImg = finder.castView(view, R.id.msg_center_item_img, "field 'msgCenterItemImg'");
    view = finder.findRequiredView(source, R.id.msg_center_item_date, "field 'msgCenterItemDate'");
    target.msgCenterItemDate = finder.castView(view, R.id.msg_center_item_date, "field 'msgCenterItemDate'");
    view = finder.findRequiredView(source, R.id.msg_center_item_content, "field 'msgCenterItemContent'");
    target.msgCenterItemContent = finder.castView(view, R.id.msg_center_item_content, "field 'msgCenterItemContent'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.msgCenterItemName = null;
    target.msgCenterItemImg = null;
    target.msgCenterItemDate = null;
    target.msgCenterItemContent = null;
  }
}
