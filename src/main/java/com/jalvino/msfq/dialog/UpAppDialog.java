/*
 * Wraps an AlertDialog that shows a custom layout with a message and one button that dismisses it;
 * the constructor builds and shows it at once, and the public methods adjust it afterwards.
 */
package com.jalvino.msfq.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalvino.msfq.R;

public class UpAppDialog {
	private AlertDialog		alertDialog		= null;
	private Window			window			= null;
	private Context			context			= null;
	private String			hitetext		= null;
	private CallBackd		callback		= null;

	public interface CallBackd {
		public void click(View view);
	}
	
	public UpAppDialog(Context context, String Text) {
		this.context = context;
		hitetext = Text;
		initDialog();
	}

	/**
	 * The window content is set after show(), and SetMessage runs after that because it looks up
	 * the text view in the custom layout.
	 */
	private void initDialog() {
		alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.show();
		window = alertDialog.getWindow();
		window.setContentView(R.layout.dialog_upapp);
		SetMessage(hitetext);
		window.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
	}

	private void SetMessage(String hitetext) {
		TextView ts = (TextView) window.findViewById(R.id.text);
		ts.setText(hitetext);
	}

	public void isshow() {
		alertDialog.show();
	}

	public void isdismiss() {
		alertDialog.cancel();
	}

	public void SetDlocation(int gravity) {
		alertDialog.getWindow().setGravity(gravity);
	}

	/**
	 * x and y are passed to setLayout as the window's width and height.
	 */
	public void SetCoordinatePosition(int x, int y) {
		alertDialog.getWindow().setLayout(x, y);
	}

	public void SetKNOBtext(String Str, String ensure) {
		// Only the button label changes, and only when ensure is non-empty.
		if (!TextUtils.isEmpty(ensure)) {
			TextView ts = (TextView) window.findViewById(R.id.negativeButton);
			ts.setText(ensure);
		}
	}

}
