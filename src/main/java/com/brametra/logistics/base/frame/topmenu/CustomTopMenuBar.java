/*
 * Builds a row of tab views inside a given parent from TopMenuEntity entries, all in the
 * constructor. Each of up to five entries is inflated into an icon, a label and a divider, then
 * added to the parent in list order. Selection and clicks are left to TopMenuBarManager, which
 * works on these children.
 */
package com.brametra.logistics.base.frame.topmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brametra.logistics.R;

import java.util.ArrayList;

/**
 * 自定义顶部标签
 * 
 */
public class CustomTopMenuBar {
	private Context mContext;
	private ArrayList<TopMenuEntity> mData;
	private ViewGroup mParentView;

	public CustomTopMenuBar(Context context, ViewGroup parentView, ArrayList<TopMenuEntity> data) {
		this.mContext = context;
		this.mParentView = parentView;
		// Copied, so later changes to the caller's list do not reach mData.
		this.mData = new ArrayList<TopMenuEntity>();
		this.mData.addAll(data);
		createBottombar();
	}

	/**
	 * 创建底部标签
	 */
	private void createBottombar() {
		// The row is capped at five tabs, e.g. 7 entries give 5 views and entries 5 and 6 are
		// skipped.
		int size = mData.size() <= 5 ? mData.size() : 5;
		for (int i = 0; i < size; i++) {
			getBottombarUI(i);
		}
	}

	/**
	 * 获取底部UI布局
	 * 
	 * @param position
	 */
	private void getBottombarUI(int position) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.gmf_unset_bottombar_menu, null);
		ImageView icon = (ImageView) view.findViewById(R.id.unset_menu_icon_iv1);
		TextView text = (TextView) view.findViewById(R.id.unset_menu_text_tv1);
		View line = view.findViewById(R.id.unset_bottombar_menu_line);
		icon.setImageResource(mData.get(position).getIconSelector());
		// A non-null, non-empty string title wins; otherwise the int menuText is used as a string
		// resource id.
		if (mData.get(position).getStrtitle() != null && !mData.get(position).getStrtitle().equals(""))
			text.setText(mData.get(position).getStrtitle());
		else
			text.setText(mData.get(position).getMenuText());
		// The entry at the end of the list draws no trailing divider.
		if (position == mData.size() - 1)
			line.setVisibility(View.GONE);
		// Width comes from DensityUtil.dipToPixels with 70, and weight 1 shares the leftover row
		// space.
		view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dipToPixels(mContext, 70), LinearLayout.LayoutParams.MATCH_PARENT, 1));
		// Tabs are added in list order, so if the parent starts empty a child's index equals its
		// entry's position.
		mParentView.addView(view);
	}
}
