/*
 * Builds a chooser popup with camera, picture and cancel entries. Camera and picture call the
 * matching OnPopupClick method before dismissing. Every handled tap, including one on the outer
 * layout, dismisses the window and clears any animation on ll_popup. The constructor only builds
 * and wires the window, and nothing in this class shows it.
 */
package com.jalvino.msfq.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvino.msfq.R;
import com.jalvino.msfq.app.ZnsbApp;

public class MyPopupWindow extends PopupWindow {
	private LinearLayout ll_popup;
	private Activity context;
	public OnPopupClick popupClick;

	public MyPopupWindow(final Activity context, final OnPopupClick popupClick) {
		// Inflated from ZnsbApp.mContext with a null parent, so the root's layout params are
		// dropped and the window size is set explicitly below.
		View view = LayoutInflater.from(ZnsbApp.mContext).inflate(
				R.layout.select_popupwindow, null);
		this.ll_popup = (LinearLayout) view.findViewById(R.id.select_layout);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A non-null background, even an empty BitmapDrawable, works with the focusable and
		// outside-touchable flags so that outside touches and back presses dismiss the window.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(view);
		RelativeLayout btn_parent = (RelativeLayout) view
				.findViewById(R.id.popselect_layout);
		TextView mCarmera = (TextView) view.findViewById(R.id.select_camera);
		TextView mPicture = (TextView) view.findViewById(R.id.select_picture);
		TextView mCancel = (TextView) view.findViewById(R.id.select_cancel);
		// A tap on the parent layout outside the entries closes the window without calling the
		// listener.
		btn_parent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyPopupWindow.this.dismiss();
				ll_popup.clearAnimation();
			}
		});
		mCarmera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener runs before dismiss, so a null popupClick throws here and leaves
				// the window open.
				popupClick.onCamera();
				MyPopupWindow.this.dismiss();
				ll_popup.clearAnimation();
			}
		});
		mPicture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupClick.onPicture();
				MyPopupWindow.this.dismiss();
				ll_popup.clearAnimation();
			}
		});
		mCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyPopupWindow.this.dismiss();
				ll_popup.clearAnimation();
			}
		});
	}
	/**
	 * Callbacks for the two choices only; cancel and outer taps have none.
	 */
	public interface OnPopupClick {
		void onCamera();

		void onPicture();
	}
}
