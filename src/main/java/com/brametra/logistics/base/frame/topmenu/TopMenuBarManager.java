/*
 * Handles selection and clicks for the children of one ViewGroup. registerListener gives every
 * current child a shared listener; a click clears all selected flags, selects the clicked child
 * and reports its index to the BottomBarListener, if one is set. selectMenu highlights a tab the
 * same way but does not notify the listener.
 */
package com.brametra.logistics.base.frame.topmenu;

import android.view.View;
import android.view.ViewGroup;

public class TopMenuBarManager {

	private ViewGroup mViewGroup;

	private static TopMenuBarManager INSTANCE = null;

	private TopMenuBarManager(ViewGroup parentView) {
		this.mViewGroup = parentView;
	}

	BottomBarListener mListener; // 底部点击监听

	/**
	 * 获取底部监听View的位置
	 */
	final int getViewPosition(View v) {
		// Linear scan of the children; a view that is not a child gives 0, the same result as the
		// first child.
		int count = mViewGroup.getChildCount();
		int position = 0;
		for (int i = 0; i < count; i++) {
			View child = mViewGroup.getChildAt(i);
			if (v.equals(child))
				position = i;
		}
		return position;
	}

	/**
	 * 创建新实例并替换当前实例
	 * 
	 * @param parentView
	 */
	public static TopMenuBarManager newInstance(ViewGroup parentView) {
		// Each call overwrites the static instance with a manager bound to the new parent.
		INSTANCE = new TopMenuBarManager(parentView);
		return INSTANCE;
	}

	/**
	 * 重置为false
	 */
	final void reset() {
		int count = mViewGroup.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = mViewGroup.getChildAt(i);
			child.setSelected(false);
		}
	}

	/**
	 * 注册监听事件
	 */
	public void registerListener() {
		int count = mViewGroup.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = mViewGroup.getChildAt(i);
			child.setOnClickListener(viewChildClickListener);
		}
	}

	/**
	 * 设置选择菜单
	 */
	public void selectMenu(int position) {
		reset();
		// The position must be in 0 to count-1; otherwise getChildAt returns null and setSelected
		// throws.
		View selectedChild = mViewGroup.getChildAt(position);
		selectedChild.setSelected(true);
	}

	/**
	 * 设置选择item监听事件
	 * 
	 * @param listener
	 */
	public void setListener(BottomBarListener listener) {
		this.mListener = listener;
	}

	/**
	 * 底部标签监听事件接口
	 * 
	 */
	public interface BottomBarListener {
		public abstract void onClick(int position);
	}

	/**
	 * Built when the field is initialized, so it exists before registerListener hands it out.
	 */
	private View.OnClickListener viewChildClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			reset();
			v.setSelected(true);
			// With no listener the tab is still highlighted, but no position is reported.
			if (mListener != null)
				mListener.onClick(getViewPosition(v));
		}
	};
}
