/*
 * Confirms a delete from the dialog. It closes the dialog and then asks the server to delete the
 * address at the stored row position. It hands itself to the reply listener, which uses it to
 * reach the fragment, position and dialog.
 */
package com.brametra.logisticssender.widget.callcar.fragment;

import android.view.View;

import com.brametra.logistics.base.utils.DialogUtil.LogisticsDialog;

class DeleteClickListener implements View.OnClickListener {
	
	final UsedAddrListFragment fragment;
	final LogisticsDialog dialog;
	final int position;
	
	DeleteClickListener(UsedAddrListFragment fragment, LogisticsDialog dialog,int position) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
		fragment.mRequest.deleteActiveAddrInfo(fragment.mAddrEntityList
				.getAddrlist().get(position).getId(),
				new DeleteRequestListener(this));
	}
}
