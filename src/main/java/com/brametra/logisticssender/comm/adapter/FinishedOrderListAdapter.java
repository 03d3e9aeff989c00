/*
 * Feeds a ListView with finished orders. Each row shows the appointment time, the start and end
 * addresses, the completion time followed by " 完成", and the evaluation state. Rows are recycled
 * through a ViewHolder kept in each view's tag, and refreshData swaps in a new list and redraws.
 */
package com.brametra.logisticssender.comm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logisticssender.business.CodeParser;
import com.brametra.logisticssender.comm.entity.finishorder.OrderHistorySimpleInfoEntity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 已完成订单列表adapter
 * */
public class FinishedOrderListAdapter extends  BaseAdapter { 
	
	Context context;
	List<OrderHistorySimpleInfoEntity> mList;
	private LayoutInflater inflater;
	
	public FinishedOrderListAdapter(){}
	
	public FinishedOrderListAdapter(Context context,List<OrderHistorySimpleInfoEntity> mList){
		
		this.context = context;
		this.mList = mList;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list shows zero rows instead of failing.
		return mList == null? 0: mList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift when refreshData replaces the list.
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
		
		// A new row is inflated once and its TextViews are cached in the tag, so recycled rows
		// skip the lookups.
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
		OrderHistorySimpleInfoEntity entity = mList.get(position);
		// Dates are shown as month, day and time, for example "03月07日 14:05".
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
		holder.list_item_order_time.setText(sdf.format(entity.getAppointmentTime()));
		holder.list_item_order_from.setText(entity.getFromAddr());
		holder.list_item_order_to.setText(entity.getEndAddr());
		// A completion time of 7 March 18:30 shows as "03月07日 18:30 完成".
		holder.list_item_content.setText(sdf.format(entity.getCompleteTime())+" 完成");
		// Statuses 5 and 6 are the ones OrderListAdapter describes as still waiting for the
		// shipper's evaluation, so they show 未评价. Any other status shows the text CodeParser
		// derives from the evaluation level.
		if (entity.getStatus()==5 || entity.getStatus() == 6){
			holder.list_item_evaluation.setText("未评价");
		}else {
			holder.list_item_evaluation.setText(CodeParser.getEvaContentByLevel(entity.getEvaluationLevel()));
		}
		
		return convertView;
	}

	/**
	 * The list is stored by reference, and notifyDataSetChanged makes the ListView call getCount
	 * and getView again.
	 */
	public void refreshData(List<OrderHistorySimpleInfoEntity> mList) {
		
		this.mList = mList;
		notifyDataSetChanged();
	}
	
}
