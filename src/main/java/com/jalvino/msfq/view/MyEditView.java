/*
 * Single-line search field with an icon on its left that hides the keyboard and passes the trimmed
 * text to a registered listener when the keyboard's search action is pressed. Only the
 * two-argument constructor, used for XML inflation, installs that editor-action handling. The
 * three-argument constructor styles the field without it, and the one-argument constructor skips
 * init entirely.
 */
package com.jalvino.msfq.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvino.msfq.R;

public class MyEditView extends EditText {
	/**
	 * Starts as 6 dp; init overwrites it with the pixel value, for example 12 at a density of 2.0.
	 */
	private int mDrawblePadding = 6;// 图片padding值，单位dp

	public MyEditView(Context context) {
		super(context);
	}

	/**
	 * 当加载xml文件时，将会调用该构造方法
	 */
	public MyEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the search action is handled: the keyboard is hidden, then the listener
				// gets the text trimmed at both ends, so "  shoes " arrives as "shoes", and it may
				// be empty.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					hideKeyBody();
					if (mOnSearcherClickListener != null) {
						mOnSearcherClickListener.onSeacherClick(getText()
								.toString().trim());
					}
				}
				// Returning false leaves the action unconsumed, so the default handling still
				// runs.
				return false;
			}
		});
	}

	protected void hideKeyBody() {
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 hides the soft keyboard even if it was shown explicitly.
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
	}

	public MyEditView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setSingleLine(true);
		setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		setBackgroundResource(R.drawable.shape_unfoc);
		Drawable LeftDrawble = getResources().getDrawable(R.mipmap.searchpage_search);

		// setCompoundDrawables draws a drawable only if it has bounds, so the icon is sized to its
		// own minimum width and height.
		LeftDrawble.setBounds(0, 0, LeftDrawble.getMinimumWidth(),
				LeftDrawble.getMinimumHeight());
		setCompoundDrawables(LeftDrawble, null, null, null);// 只放左边
		mDrawblePadding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, mDrawblePadding, getContext()
						.getResources().getDisplayMetrics());
		setCompoundDrawablePadding(mDrawblePadding);
	}

	/**
	 * Null until set; the search action then only hides the keyboard.
	 */
	private OnSeacherClickListener mOnSearcherClickListener;

	public interface OnSeacherClickListener {
		void onSeacherClick(String keyword);
	}

	public void setOnSeacherClickListener(
			OnSeacherClickListener onSearcherClickListener) {
		this.mOnSearcherClickListener = onSearcherClickListener;
	}

}
