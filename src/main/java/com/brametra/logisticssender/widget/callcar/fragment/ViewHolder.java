/*
 * Holds a row's child views so that recycled rows skip repeated findViewById lookups.
 */
package com.brametra.logisticssender.widget.callcar.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
	
	public TextView addr;
	public TextView name;
	public TextView phone;
	public ImageView edit;
	public LinearLayout info;

}
