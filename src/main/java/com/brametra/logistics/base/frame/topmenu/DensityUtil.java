/*
 * Converts dp to pixels by scaling with screen density and rounding to nearest: 3dp at density 1.5
 * gives 5.
 */
package com.brametra.logistics.base.frame.topmenu;

import android.content.Context;

public class DensityUtil {

	/**
	 * dp 转 px（调用方把结果当作像素宽度使用）
	 */
	public static int dipToPixels(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
