/*
 * Shows a progress dialog with custom content: a message given at construction and an image whose
 * frame animation starts once the image view has been attached. The message only reaches the
 * screen in onCreate through initView, so it is fixed before the dialog is first shown.
 */
package com.jalvino.msfq.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvino.msfq.R;
import com.jalvino.msfq.app.ZnsbApp;

public class LoadingDialog extends ProgressDialog {
	private String msg;
	private int width, height;

	public LoadingDialog(Context context, String msg) {
		super(context);
		this.msg = msg;
		// Touches outside the dialog window cancel it.
		setCanceledOnTouchOutside(true);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* 获取屏幕的宽高 */
		WindowManager mWindowManager = (WindowManager) ZnsbApp.mContext
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		// Screen size is read in pixels from the default display, for example 1080 by 1920, before
		// the content view is built.
		mWindowManager.getDefaultDisplay().getMetrics(outMetrics);
		width = outMetrics.widthPixels;
		height = outMetrics.heightPixels;
		initView();
	}

	private void initView() {
		setContentView(R.layout.loading);
		RelativeLayout layout = (RelativeLayout) this
				.findViewById(R.id.layout);
		TextView textView = (TextView) findViewById(R.id.loading_tv);
		final ImageView loadingImage = (ImageView) findViewById(R.id.loading_img);
		// The cast needs the loading_img drawable to be an AnimationDrawable; any other drawable
		// type throws ClassCastException here.
		final AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage
				.getDrawable();
		// start() is posted to the image's message queue so it runs after the view is attached,
		// since calling it directly during onCreate may leave only the first frame showing.
		loadingImage.post(new Runnable() {

			@Override
			public void run() {
				// 开始播放
				animationDrawable.start();
			}
		});
		textView.setText(msg);
	}
}
