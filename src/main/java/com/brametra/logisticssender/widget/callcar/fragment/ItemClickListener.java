/*
 * Routes a row tap by the fragment's mode: manage mode opens the address for editing, and
 * otherwise the address is returned to the calling screen.
 */
package com.brametra.logisticssender.widget.callcar.fragment;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
	
	final UsedAddrListFragment fragment;
	
	ItemClickListener(UsedAddrListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (fragment.isManageMode) {
			fragment.editItem(position);

		} else {
			fragment.chooseItem(position);
		}

	}
}
