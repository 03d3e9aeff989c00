/*
 * Turns a list of monitor-log entries into timeline rows for LogisticsFragment, which supplies the
 * list through refreshData and the inflater through its activity. Each row shows the entry's
 * content and its creation time as year-month-day hour:minute. The connector lines and the dot
 * change with position, so the first entry stands out and the chain ends at the last one.
 */
package com.brametra.logisticssender.widget.record.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.duoduo.app.shipper.R;
import com.brametra.logisticssender.comm.entity.orderdetail.MonitorLogEntity;

import java.text.SimpleDateFormat;
import java.util.List;

class LogisticsAdapter extends BaseAdapter {

	private List<MonitorLogEntity> list;
	final LogisticsFragment fragment;

	/**
	 * The list may be null; getCount then reports zero rows until refreshData supplies one.
	 */
	public LogisticsAdapter(LogisticsFragment fragment, List list) {
		super();
		this.fragment = fragment;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.list_item_logistics_state, null);
			holder = new ViewHolder(fragment, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Text is reset to disabled first because a recycled row may still carry the enabled state
		// it had as the first row.
		holder.content.setEnabled(false);
		holder.time.setEnabled(false);

		// With 3 entries, row 0 hides its top line and enables the dot and text. Row 1 shows every
		// line with a disabled dot, and row 2 hides its bottom line and divider. With a single
		// entry, row 0 takes this last-row branch and also hides its top line and enables the dot.
		if (position == getCount() - 1) {
			holder.bottomLine.setVisibility(View.INVISIBLE);
			holder.divLine.setVisibility(View.INVISIBLE);

			if (getCount() == 1) {
				holder.content.setEnabled(true);
				holder.time.setEnabled(true);
				holder.topLine.setVisibility(View.INVISIBLE);
				holder.ball.setEnabled(true);
			} else {
				holder.topLine.setVisibility(View.VISIBLE);
				holder.ball.setEnabled(false);
			}
		} else {
			if (position == 0) {
				holder.content.setEnabled(true);
				holder.time.setEnabled(true);
				holder.topLine.setVisibility(View.INVISIBLE);
				holder.bottomLine.setVisibility(View.VISIBLE);
				holder.ball.setEnabled(true);
				holder.divLine.setVisibility(View.VISIBLE);
			} else {
				holder.topLine.setVisibility(View.VISIBLE);
				holder.divLine.setVisibility(View.VISIBLE);
				holder.bottomLine.setVisibility(View.VISIBLE);
				holder.ball.setEnabled(false);
			}
		}

		MonitorLogEntity log = (MonitorLogEntity) getItem(position);
		holder.content.setText(log.getOperationContent());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		holder.time.setText(format.format(log.getCreateTime()));
		return convertView;
	}

	public void refreshData(List<MonitorLogEntity> list) {
		this.list = list;
		notifyDataSetChanged();
	}

}
