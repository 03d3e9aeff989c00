/*
 * Shows the order's monitor log as a list, reloading the order data cached under "OrderData" plus
 * the activity's order_id extra. The adapter starts empty and is filled on creation and whenever
 * the fragment is shown again. After each fill the list is passed to the height helper.
 */
package com.brametra.logisticssender.widget.record.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.ListViewHeightUtil;
import com.brametra.logisticssender.comm.entity.orderdetail.OrderDetailData;

public class LogisticsFragment extends Fragment {

	private View				mRoot;

	private OrderDetailData	mOrderData;

	private ListView			mLogisticsList;

	private LogisticsAdapter	mAdapter;

	private void initViews() {
		mLogisticsList = (ListView) mRoot.findViewById(R.id.logistics_list);
		mAdapter = new LogisticsAdapter(this, null);
		mLogisticsList.setAdapter(mAdapter);
		refreshData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRoot = inflater.inflate(R.layout.fm_logistics, container, false);
		initViews();
		return mRoot;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden == false)
			refreshData();
	}

	public void refreshData() {
		// Returns early when not attached, since the cache lookup and the intent both need
		// getActivity.
		if (isAdded() == false)
			return;
		mOrderData = CacheUtils.get(getActivity()).getAsObject(
			"OrderData" + getActivity().getIntent().getStringExtra("order_id"), OrderDetailData.class);
		// With no cached order the list keeps the rows it already had.
		if (mOrderData == null)
			return;
		mAdapter.refreshData(mOrderData.getMonitorLog());
		ListViewHeightUtil.setListViewHeightBasedOnChildren(mLogisticsList);
	}

}
