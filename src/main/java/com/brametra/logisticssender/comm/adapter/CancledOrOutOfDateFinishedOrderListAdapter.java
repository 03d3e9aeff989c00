/*
 * Feeds a ListView with cancelled or expired orders and reuses the finished-order row layout. Each
 * row shows the appointment time, the start and end addresses, and a label chosen from the order
 * status. refreshData swaps in a new list and redraws.
 */
package com.brametra.logisticssender.comm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logisticssender.comm.entity.invalidorder.OrderInvalidSimpleInfoEntity;

import java.text.SimpleDateFormat;
import java.util.List;

public class CancledOrOutOfDateFinishedOrderListAdapter extends  BaseAdapter { 
	
	Context context;
	List<OrderInvalidSimpleInfoEntity> mList;
	private LayoutInflater inflater;
	
	public CancledOrOutOfDateFinishedOrderListAdapter(){}
	
	public CancledOrOutOfDateFinishedOrderListAdapter(Context context,List<OrderInvalidSimpleInfoEntity> mList){
		
		this.context = context;
		this.mList = mList;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list shows zero rows instead of failing.
		return mList==null?0:mList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids are not stable across refreshData calls.
		return position;
	}

	static class ViewHolder {
		TextView list_item_order_time;
		TextView list_item_order_from;
		TextView list_item_order_to;
		TextView list_item_content;
		TextView list_item_evaluation;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		
		// A new row is inflated once and its TextViews are kept in the tag, so recycled rows skip
		// findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			
			convertView = inflater
					.inflate(R.layout.list_item_finished_order, null);

			holder.list_item_order_time = (TextView) convertView
					.findViewById(R.id.list_item_order_time);

			holder.list_item_order_from= (TextView) convertView
					.findViewById(R.id.list_item_order_from);

			holder.list_item_order_to = (TextView) convertView
					.findViewById(R.id.list_item_order_to);
			
			holder.list_item_content = (TextView) convertView
					.findViewById(R.id.list_item_content);
			
			holder.list_item_evaluation = (TextView) convertView
					.findViewById(R.id.list_item_evaluation);
			
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrderInvalidSimpleInfoEntity entity = mList.get(position);
		// Produces text such as "03月07日 14:05".
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
		
		holder.list_item_order_time.setText(sdf.format(entity.getAppointmentTime()));
		holder.list_item_order_from.setText(entity.getFromAddr());
		holder.list_item_order_to.setText(entity.getEndAddr());
		// Status -1 is shown as cancelled (已取消), and every other status is shown as expired (已过期).
		if(entity.getStatus() == -1){
			holder.list_item_content.setText("已取消");
		}else{
			holder.list_item_content.setText("已过期");
		}
		
		return convertView;
	}

	/**
	 * The given list is stored by reference, so later changes the caller makes to it appear on the
	 * next redraw.
	 */
	public void refreshData(List<OrderInvalidSimpleInfoEntity> mList) {
		
		this.mList = mList;
		notifyDataSetChanged();
	}
	
}
