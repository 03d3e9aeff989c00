/*
 * Shows the offline-map screen by supplying only its layout and title resources.
 */
package com.brametra.logisticssender.widget.more.offlinemap;

import android.app.Activity;
import android.os.Bundle;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;

public class OfflineMapActivity extends ReturnBarActivity {

	private Activity mActivity = this;

	@Override
	protected int getLayout() {
		return R.layout.activity_more_offlinemap;
	}

	@Override
	public int getTitleNameRes() {
		return R.string.more_offline_map;
	}

	/**
	 * Nothing is done beyond the inherited setup, so what the screen shows comes from its layout
	 * alone.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
	}

}
