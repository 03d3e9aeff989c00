/*
 * Feeds a ListView with orders in progress. Each row shows the order type, the appointment time,
 * the addresses, a remark, the route range, a status sentence and the receipt type, plus one
 * summary line. That line joins the goods name, the truck type, a fixed freight label and the
 * distance. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.brametra.logisticssender.comm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logisticssender.comm.entity.underwayorders.UnderWayOrderEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class OrderListAdapter extends  BaseAdapter { 
	
	Context context;
	ArrayList<UnderWayOrderEntity> mList;
	private LayoutInflater inflater;
	
	public OrderListAdapter(){}
	
	public OrderListAdapter(Context context,ArrayList<UnderWayOrderEntity> mList){
		
		this.context = context;
		this.mList = mList;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Unlike the finished-order adapters this has no null guard, so the list must be non-null.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		TextView list_item_order_type;
		TextView list_item_order_time;
		TextView list_item_order_from;
		TextView list_item_order_to;
		TextView list_item_order_range;
		TextView list_item_mark ;
		TextView list_item_content;
		TextView list_item_status;
		TextView list_item_receipt;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		
		// The layout is inflated and its nine TextViews are looked up only for new rows; recycled
		// rows take them from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			
			convertView = inflater
					.inflate(R.layout.list_item_order, null);
			holder.list_item_order_type = (TextView) convertView
					.findViewById(R.id.list_item_order_type);
			holder.list_item_order_time = (TextView) convertView
					.findViewById(R.id.list_item_order_time);

			holder.list_item_order_from= (TextView) convertView
					.findViewById(R.id.list_item_order_from);

			holder.list_item_order_to = (TextView) convertView
					.findViewById(R.id.list_item_order_to);
			
			holder.list_item_order_range = (TextView) convertView
					.findViewById(R.id.list_item_order_range);
			
			holder.list_item_mark = (TextView) convertView
					.findViewById(R.id.list_item_mark);
			
			holder.list_item_content = (TextView) convertView
					.findViewById(R.id.list_item_content);
			
			holder.list_item_status = (TextView) convertView
					.findViewById(R.id.list_item_status);
			
			holder.list_item_receipt = (TextView) convertView
					.findViewById(R.id.list_item_receipt);
			
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		UnderWayOrderEntity entity = mList.get(position);
		// Type 0 is instant (即时), and any other value is a reservation (预约). A null type throws
		// here.
		if(entity.getOrderType().intValue() == 0){
			holder.list_item_order_type.setText("即时");
		}else{
			holder.list_item_order_type.setText("预约");
		}
		
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
		holder.list_item_order_time.setText(sdf.format(entity.getAppointmentTime()));
		
		holder.list_item_order_from.setText(entity.getFromAddr());
		holder.list_item_order_to.setText(entity.getEndAddr());
		// A null or empty remark shows 暂无.
		if(StringUtils.isEmpty(entity.getRequireOther())){
			holder.list_item_mark.setText("暂无");
		}else{
			holder.list_item_mark.setText(entity.getRequireOther());
		}
		// Route types 0, 1 and 2 map to inter-province, in-province and in-city. Any other value
		// leaves the text a recycled row already had.
		switch (entity.getRouteType()) {
		case 0:
			holder.list_item_order_range.setText("省际");
			break;
		case 1:
			holder.list_item_order_range.setText("省内");
			break;
		case 2:
			holder.list_item_order_range.setText("市内");
		default:
			break;
		}
		
		String content ="";
		if(StringUtils.isNotEmpty(entity.getGoodsName())){
			content = content + entity.getGoodsName()+",";
		}else{
			content = content + "货物未知,";
		}
		
		// The truck type indexes this array, so it must be in the range 0–10 when it is not
		// negative. For example, 3 gives 皮卡, and a negative type leaves the truck out of the
		// summary.
		String[] truckTypes = new String[]{"不限","微型面包车","中型面包车","皮卡","微卡","轻卡",
				"普通货车","自卸车","牵引车","专用车(特种)","危货车"};
		if(entity.getTruckType()>=0){
			content = content + truckTypes[entity.getTruckType()]+",";
		}
		
		// Every row's summary has the same-city freight label after the goods and truck, whatever
		// the route type.
		content = content + "同城货运,";
		 
		// Status 0 reads, for example, "已推送给12位司机，3位司机接单" for 12 drivers pushed and 3 accepted.
		// Statuses 2–4 are prefixed with the update time when one is set. Statuses with no case
		// keep the recycled row's old text.
		switch (entity.getStatus()) {
		case 0:
			holder.list_item_status.setText("已推送给"+entity.getPushNum()+"位司机，"+entity.getAcceptNum()+"位司机接单");
			break;
		case 2:
			if(entity.getUpdatetime() != null){
				SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
				String time = format.format(entity.getUpdatetime());
				holder.list_item_status.setText(time+"运单已委托司机");
			}else{
				holder.list_item_status.setText("运单已委托司机");
			}
			break;
		case 3:
			holder.list_item_status.setText((entity.getUpdatetime() != null ? sdf.format(entity.getUpdatetime()) : "")+"司机已接货");
			break;
		case 4:
			holder.list_item_status.setText((entity.getUpdatetime() != null ? sdf.format(entity.getUpdatetime()) : "")+"司机已将货物送达");
			break;
		case 5:
			holder.list_item_status.setText("已确认收货，等待双方评价");
			break;
		case 6:
			holder.list_item_status.setText("司机已评价，等待您评价");
			break;
		case 7:
			holder.list_item_status.setText("您已评价，等待司机评价");
			break;
		case 8:
			holder.list_item_status.setText("运单已过期");
			break;
		default:
			break;
		}
		
		String distance = "";
		if(entity.getDistance() != null){
			 // The distance is divided by 1000 and rounded to whole kilometres, so 12345 becomes
			 // "12". With goods 钢材 and truck type 3, the summary reads "钢材,皮卡,同城货运,路程约12公里".
			 distance = String.format("%.0f", entity.getDistance()/1000.0);
			
			 content = content + "路程约"+ distance +"公里";
		}else{
			content = content + "路程未知";
		}
		
		// A null receipt type, or a value other than 0–2, leaves the receipt text unchanged. Type
		// 0 uses the none_receipt string resource.
		if(entity.getReceiptType() != null){
			switch (entity.getReceiptType()) {
			case 0:
				holder.list_item_receipt.setText(R.string.none_receipt);
				break;
			case 1:
				holder.list_item_receipt.setText("电子回单");
				break;
			case 2:
				holder.list_item_receipt.setText("纸质回单");
				break;
				
			default:
				break;
			}
		}
		
		// The summary is set only after the distance has been appended, so it is always complete
		// when shown.
		holder.list_item_content.setText(content);
		
		return convertView;
	}
}
