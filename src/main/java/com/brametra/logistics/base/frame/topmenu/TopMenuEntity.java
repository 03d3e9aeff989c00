/*
 * Data for one tab: a text resource id, an icon resource id, the module activity class and an
 * optional string title. CustomTopMenuBar shows the title before the text resource, and
 * TopMenuBarActivity starts activityClass.
 */
package com.brametra.logistics.base.frame.topmenu;

/**
 * 顶部标签菜单对象
 * 
 */
public class TopMenuEntity {
	/*
	 * 菜单文字
	 */
	private int menuText;
	/**
	 * 菜单选择图标
	 */
	private int iconSelector;

	/**
	 * 模块activity类
	 */
	private Class<?> activityClass;

	/**
	 * 菜单文字
	 * 
	 */
	private String strtitle;

	public Class<?> getActivityClass() {
		return activityClass;
	}

	public int getIconSelector() {
		return iconSelector;
	}

	public int getMenuText() {
		return menuText;
	}

	public String getStrtitle() {
		return strtitle;
	}

	public void setActivityClass(Class<?> clazz) {
		this.activityClass = clazz;
	}

	public void setIconSelector(int iconSelector) {
		this.iconSelector = iconSelector;
	}

	public void setMenuText(int menuText) {
		this.menuText = menuText;
	}
}
