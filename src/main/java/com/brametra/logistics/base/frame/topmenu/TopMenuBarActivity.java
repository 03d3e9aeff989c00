/*
 * Base tabbed main screen: an ActivityGroup that runs each module activity inside itself and shows
 * its window as a view. onCreate inflates the frame, finds the content container and the tab row,
 * then calls onCreated, where a subclass is expected to call setModulData. That call stores the
 * entries, builds the tabs, replaces the TopMenuBarManager, highlights tab 0 and shows module 0.
 * turnTargetView starts or reuses a module through the local activity manager, and showView keeps
 * exactly that module's view visible. A tab click only highlights the tab and reports its index to
 * the listener; switching modules is done by calling turnTargetView.
 */
package com.brametra.logistics.base.frame.topmenu;

import android.app.ActivityGroup;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brametra.logistics.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面activity基类
 * 
 *
 */
public abstract class TopMenuBarActivity extends ActivityGroup {
	private LinearLayout group_mainframe_custiom_content_container_ly;
	private ViewGroup group_mainframe_custom_content_bottombar;

	/**
	 * Decor views already added to the container, in the order first shown: one for each module
	 * opened so far.
	 */
	private List<View> views = new ArrayList<View>();
	private ArrayList<TopMenuEntity> mData; // 标签
	private CustomTopMenuBar mCustomBottomBar; // 自定义底部tag
	private TopMenuBarManager mBottomBarManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_mainframe_cunstom_content);
		initView();
		// Called after initView, so both container fields are ready when the subclass sets up its
		// modules here.
		onCreated(savedInstanceState);

	}

	/**
	 * oncreated
	 */
	protected abstract void onCreated(Bundle savedInstanceState);

	/**
	 * 初始化界面
	 */
	private void initView() {
		group_mainframe_custiom_content_container_ly = (LinearLayout) findViewById(R.id.group_mainframe_custiom_content_container_ly);
		group_mainframe_custom_content_bottombar = ((ViewGroup) findViewById(R.id.group_mainframe_custom_content_bottombar));
	}

	/**
	 * 设置模块操作与相关数据
	 * 
	 * @param data
	 */
	protected void setModulData(ArrayList<TopMenuEntity> data, TopMenuBarManager.BottomBarListener listener) {
		modulControl(data, listener);
	}

	/* 模块设置 */

	private void modulControl(ArrayList<TopMenuEntity> data, TopMenuBarManager.BottomBarListener listener) {
		this.mData = data;
		initBottomBar(listener);
		// The first module is shown at start, matching selectMenu(0) in initBottomBar.
		turnTargetView(0);
	}

	/**
	 * 底部按钮点击事件
	 * 
	 * @param index
	 */
	public void turnTargetView(int index) {
		try {
			Intent intent = new Intent();
			// An index past the list throws IndexOutOfBoundsException, which the second catch
			// reports with a toast.
			intent.setClass(getApplicationContext(), mData.get(index).getActivityClass());
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// The id is the index as text, e.g. "2"; reusing an id with SINGLE_TOP gives back the
			// running activity's window, so its decor view matches an entry in views.
			Window subActivity = getLocalActivityManager().startActivity(index + "", intent);
			View windowDecorView = subActivity.getDecorView();
			showView(windowDecorView);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(TopMenuBarActivity.this.getApplicationContext(), "加载模块异常！找不到该模块", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(TopMenuBarActivity.this.getApplicationContext(), "加载模块异常！模块出现未知错误", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 将activity显示出来
	 */
	private void showView(View view) {
		boolean isExit = false;
		for (int i = 0; i < views.size(); i++) {
			// Null entries are skipped, the matching view is shown and all others are hidden. With
			// views [A, B], showing B hides A; showing a new C hides A and B, then appends C.
			if (views.get(i) == null || views.get(i).equals(view)) {
				if (views.get(i) != null && views.get(i).equals(view)) {
					views.get(i).setVisibility(View.VISIBLE);
					isExit = true;
				}
			} else {
				views.get(i).setVisibility(View.GONE);
			}

		}

		// Only a view not yet listed is attached, so the container grows by one child per module
		// the first time it opens.
		if (!isExit) {
			group_mainframe_custiom_content_container_ly.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			views.add(view);
		}
	}

	/* bottom设置相关 */

	/**
	 * 初始化TAB监听事件
	 */
	private void initBottomBar(TopMenuBarManager.BottomBarListener listener) {
		mCustomBottomBar = new CustomTopMenuBar(getApplicationContext(), group_mainframe_custom_content_bottombar, mData);
		// Each call builds a new manager that replaces the stored static one.
		mBottomBarManager = TopMenuBarManager.newInstance(group_mainframe_custom_content_bottombar);
		// This must follow the CustomTopMenuBar constructor, because it only wires the children
		// that exist at that moment.
		mBottomBarManager.registerListener();
		mBottomBarManager.selectMenu(0);
		mBottomBarManager.setListener(listener);
	}

	/**
	 * 重置选择TAB
	 */
	public void resetSelectMenu() {
		// Only the highlight returns to tab 0; the module shown does not change unless
		// turnTargetView is also called.
		mBottomBarManager.selectMenu(0);
	}
}
