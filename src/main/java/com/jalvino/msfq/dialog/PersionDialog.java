/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a picker filled from the
 * given strings, and on confirm writes the picked string into the given TextView. Each getinit
 * call builds a fresh dialog and stores it and its views in static fields, which the close and
 * confirm listeners then read and clear.
 */
package com.jalvino.msfq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvino.msfq.R;
import com.jalvino.msfq.view.PickerView;

import java.util.ArrayList;

public class PersionDialog {

	private static PickerView pickerView1;
	private static TextView close;
	private static TextView ensure;
	private static Dialog dialog;

	/**
	 * 
	 * 描述：初始化选择Dialog
	 *
	 * @param activity
	 * @param times  可选项
	 */
	public static void getinit(Activity activity, final ArrayList<String> times, final TextView textView, String default_areaname){
		dialog = new Dialog(activity, R.style.CustomProgressDialog);  
		dialog.setContentView(R.layout.dialog_persion); 
		pickerView1 = (PickerView)dialog.findViewById(R.id.time_select_1);
		close = (TextView)dialog.findViewById(R.id.close);
		ensure = (TextView)dialog.findViewById(R.id.ensure);
		pickerView1.setData(times);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		
		WindowManager windowManager  = activity.getWindowManager();  
		Display display = windowManager.getDefaultDisplay();  
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		
		// Widens the dialog to the full display width; the window attributes are changed after
		// show() and written back with setAttributes.
		lp.width = display.getWidth(); //设置宽度  
		dialog.getWindow().setAttributes(lp);
		
		if(!TextUtils.isEmpty(default_areaname)){
			// Every matching entry calls setSelected, so with duplicates the last match wins; with
			// no match the selection stays as setData left it.
			for(int i = 0 ;i < times.size();i++){
				if(default_areaname.equals(times.get(i))){
					pickerView1.setSelected(i);
				}
			}
		}
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
				dialog = null;
			}
		});
		ensure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The picker's selected index reads the string back from the same list that was
				// passed to setData.
				textView.setText(times.get(pickerView1.getSelected()));
				dialog.dismiss();
				dialog.cancel();
				dialog = null;
			}
		});
	}
}
