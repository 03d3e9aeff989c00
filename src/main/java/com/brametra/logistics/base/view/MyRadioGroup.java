/*
 * Lets at most one RadioButton in the whole subtree stay checked: each RadioButton found when a
 * child is added gets a shared listener, and checking one walks the tree and unchecks every other.
 */
package com.brametra.logistics.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：与RadioGroup不同，嵌套在任意层级里的RadioButton也只能选中一个
 */
public class MyRadioGroup extends LinearLayout {

	/**
	 * Unchecking in walk calls this again with isChecked false, which does nothing, so there is no
	 * recursion.
	 */
	private final CompoundButton.OnCheckedChangeListener mListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			if (isChecked) {
				walk(MyRadioGroup.this, button);
			}
		}
	};

	public MyRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 布局加载时子View在其子树完成后才被加入，此时登记其中的所有RadioButton
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		walk(child, null);
	}

	/** checked为null时登记监听，否则取消除checked外的所有选中 */
	private void walk(View v, CompoundButton checked) {
		if (v instanceof RadioButton) {
			if (checked == null) {
				((RadioButton) v).setOnCheckedChangeListener(mListener);
			} else if (v != checked) {
				((RadioButton) v).setChecked(false);
			}
		} else if (v instanceof ViewGroup) {
			// Descends into nested groups at any depth.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				walk(((ViewGroup) v).getChildAt(i), checked);
			}
		}
	}
}
