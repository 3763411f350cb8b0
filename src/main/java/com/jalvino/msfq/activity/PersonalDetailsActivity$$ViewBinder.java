/*
 * Attaches the views of a PersonalDetailsActivity to its fields and wires its click targets, using
 * ButterKnife's Finder to look up each id in the given source. bind looks up each of the eleven
 * fields and casts it into place; the six clickable views all forward to the one target.onClick,
 * which tells them apart by view id. unbind clears the same eleven fields, so bind must run before
 * the target reads any of them.
 */
package com.jalvino.msfq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvino.msfq.R;

public class PersonalDetailsActivity$$ViewBinder<T extends PersonalDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is held only long enough to cast it into its
    // field and, for clickable ones, attach a listener.
    View view;
    // findRequiredView fails at once if the id is not in the layout, and the quoted text names the
    // field and method in that error, so a renamed id shows up on first launch rather than as a
    // later null.
    view = finder.findRequiredView(source, R.id.bar_img_back, "field 'barImgBack' and method 'onClick'");
    // castView converts the found View to the field's declared type, here ImageView; the
    // description is used in the error if the layout holds a different widget class.
    target.barImgBack = finder.castView(view, R.id.bar_img_back, "field 'barImgBack'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first has been
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is display-only, so it gets a field but no click listener.
    view = finder.findRequiredView(source, R.id.bar_tv_title, "field 'barTvTitle'");
    target.barTvTitle = finder.castView(view, R.id.bar_tv_title, "field 'barTvTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_other, "field 'barTvOther' and method 'onClick'");
    target.barTvOther = finder.castView(view, R.id.bar_tv_other, "field 'barTvOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pda_img_head, "field 'pdaImgHead' and method 'onClick'");
    target.pdaImgHead = finder.castView(view, R.id.pda_img_head, "field 'pdaImgHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pda_tv_username, "field 'pdaTvUsername'");
    target.pdaTvUsername = finder.castView(view, R.id.pda_tv_username, "field 'pdaTvUsername'");
    view = finder.findRequiredView(source, R.id.pda_tv_nickname, "field 'pdaTvNickname'");
    target.pdaTvNickname = finder.castView(view, R.id.pda_tv_nickname, "field 'pdaTvNickname'");
    // The three row layouts are the tap targets for nickname, sex and birthday; the text views
    // inside them are bound separately just to show values.
    view = finder.findRequiredView(source, R.id.pda_re_layout1, "field 'pdaReLayout1' and method 'onClick'");
    target.pdaReLayout1 = finder.castView(view, R.id.pda_re_layout1, "field 'pdaReLayout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pda_tv_sex, "field 'pdaTvSex'");
    target.pdaTvSex = finder.castView(view, R.id.pda_tv_sex, "field 'pdaTvSex'");
    view = finder.findRequiredView(source, R.id.pda_re_layout2, "field 'pdaReLayout2' and method 'onClick'");
    target.pdaReLayout2 = finder.castView(view, R.id.pda_re_layout2, "field 'pdaReLayout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pda_tv_birthday, "field 'pdaTvBirthday'");
    target.pdaTvBirthday = finder.castView(view, R.id.pda_tv_birthday, "field 'pdaTvBirthday'");
    view = finder.findRequiredView(source, R.id.pda_re_layout3, "field 'pdaReLayout3' and method 'onClick'");
    target.pdaReLayout3 = finder.castView(view, R.id.pda_re_layout3, "field 'pdaReLayout3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing all eleven references lets the activity's views be released; any code touching
    // these fields after unbind sees null.
    target.barImgBack = null;
    target.barTvTitle = null;
    target.barTvOther = null;
    target.pdaImgHead = null;
    target.pdaTvUsername = null;
    target.pdaTvNickname = null;
    target.pdaReLayout1 = null;
    target.pdaTvSex = null;
    target.pdaReLayout2 = null;
    target.pdaTvBirthday = null;
    target.pdaReLayout3 = null;
  }
}
