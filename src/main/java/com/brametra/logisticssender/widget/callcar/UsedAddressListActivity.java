/*
 * Hosts the saved-address list: it adds a UsedAddrListFragment to R.id.userd_addr_list and routes
 * the toolbar's add item to that fragment. The fragment gets the "isfrom" extra, which defaults to
 * true when absent, as its first flag and false as its second.
 */
package com.brametra.logisticssender.widget.callcar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logisticssender.widget.callcar.fragment.UsedAddrListFragment;

public class UsedAddressListActivity extends ReturnBarActivity {

	private Activity mActivity = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		removeRestoredFragments();
		final UsedAddrListFragment fragment = new UsedAddrListFragment();
		fragment.setFlags(getIntent().getBooleanExtra("isfrom",true), false);
		getSupportFragmentManager().beginTransaction().add(R.id.userd_addr_list, fragment).commit();
		addMenuItem("新增", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The click handler keeps a reference to the same fragment instance that was added
				// above, so the add action always reaches the fragment currently shown.
				fragment.addNewAddr();
			}
		});
	}

	@Override
	public int getTitleNameRes() {
		return R.string.active_address_list;
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_addr_list;
	}
}
