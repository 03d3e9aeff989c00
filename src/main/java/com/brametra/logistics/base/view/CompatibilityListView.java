package com.brametra.logistics.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class CompatibilityListView extends ListView {

	public CompatibilityListView(Context context) {
		super(context);
	}

	public CompatibilityListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CompatibilityListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 以最大高度（AT_MOST）测量，使所有条目都显示出来
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 0x1fffffff fits in the spec's size bits and works as a limit too
		// large to reach, so every row is measured. The width spec passes through unchanged.
		super
				.onMeasure(
						widthMeasureSpec,
						View.MeasureSpec.makeMeasureSpec(
								0x1fffffff, View.MeasureSpec.AT_MOST));
	}

}
