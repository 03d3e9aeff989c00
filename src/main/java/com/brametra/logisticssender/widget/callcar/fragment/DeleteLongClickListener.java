/*
 * Turns a long press on a row into the fragment's delete confirmation dialog for that position.
 */
package com.brametra.logisticssender.widget.callcar.fragment;

import android.view.View;
import android.widget.AdapterView;

class DeleteLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final UsedAddrListFragment fragment;
	
	DeleteLongClickListener(UsedAddrListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		fragment.deleteAddr(position);

		// Returning true consumes the long press, so no regular item click follows it.
		return true;
	}
}
