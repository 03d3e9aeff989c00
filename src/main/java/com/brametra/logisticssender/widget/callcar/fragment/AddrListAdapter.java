/*
 * Binds the fragment's shared address list to list rows. Each call reads the list straight from
 * the fragment's field, so a notifyDataSetChanged after that field is replaced or edited shows the
 * new data. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.brametra.logisticssender.widget.callcar.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logisticssender.comm.entity.addr.AddrEntity;

class AddrListAdapter extends BaseAdapter {
	
	final UsedAddrListFragment fragment;
	
	public AddrListAdapter(UsedAddrListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// Returns zero while nothing is loaded, meaning no cached or fetched data or a payload
		// without an address list, so the list shows empty instead of failing.
		return fragment.mAddrEntityList == null || fragment.mAddrEntityList.getAddrlist() == null ? 0
				: fragment.mAddrEntityList.getAddrlist().size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();

			convertView = LayoutInflater.from(fragment.mCotainerActivity).inflate(
					R.layout.list_item_used_addr, null);
			holder.addr = (TextView) convertView.findViewById(R.id.addr);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.phone = (TextView) convertView.findViewById(R.id.phone);
			holder.edit = (ImageView) convertView.findViewById(R.id.edit);
			holder.info = (LinearLayout) convertView.findViewById(R.id.info);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The list is non-null here because getCount returns zero otherwise, and then no row is
		// requested.
		AddrEntity info = fragment.mAddrEntityList.getAddrlist().get(position);

		holder.addr.setText(info.getAddress());
		holder.name.setText(info.getReceiver());
		holder.phone.setText(info.getReceiverPhone());
		return convertView;
	}
}
