/*
 * Holds one logistics row's child views, looked up once when the row is inflated, so
 * LogisticsAdapter can restyle a recycled row through its tag without searching again.
 */
package com.brametra.logisticssender.widget.record.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duoduo.app.shipper.R;

class ViewHolder{
	
	final LogisticsFragment fragment;
	public View topLine;
	public View bottomLine;
	public ImageView ball;
	public TextView content;
	public TextView time;
	public View divLine;
	
	/**
	 * Each view is looked up in the given row, so an id missing from the row layout leaves its
	 * field null.
	 */
	public ViewHolder(LogisticsFragment fragment,View convertView){
		this.fragment = fragment;
		this.topLine = convertView.findViewById(R.id.top_line);
		this.bottomLine = convertView.findViewById(R.id.bottom_line);
		this.ball = (ImageView)convertView.findViewById(R.id.ball);
		this.content = (TextView)convertView.findViewById(R.id.content);
		this.time = (TextView)convertView.findViewById(R.id.time);
		this.divLine = convertView.findViewById(R.id.div_line);
	}
}
