/*
 * Shows a centered toast built from a custom TextView: white 15sp text with 25px padding on a
 * half-transparent black background; a null context shows nothing.
 */
package com.brametra.logistics.base.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.brametra.logistics.R;

public class ToastUtils {

	/**
	 * 打印信息
	 * @param msg
	 * @param context
	 */
	public static void showToastMessage(String msg,Context context){
		if(context!=null){
			// 要显示的信息
			TextView tv = new TextView(context);
			tv.setText(msg);
			tv.setTextSize(15);
			tv.setPadding(25, 25, 25, 25);
			// 设置字体颜色
			tv.setTextColor(context.getResources().getColor(R.color.white));
			tv.setGravity(Gravity.CENTER);
			// 设置背景色
			tv.setBackgroundColor(Color.parseColor("#000000"));
			// Alpha 130 of 255 leaves the black about half opaque.
			tv.getBackground().setAlpha(130);

			// 显示
			Toast toast = new Toast(context);
			toast.setView(tv);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
