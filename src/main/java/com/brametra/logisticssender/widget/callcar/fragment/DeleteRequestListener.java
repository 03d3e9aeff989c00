/*
 * Applies a server-confirmed delete to the local copy. On a zero result code it removes the row at
 * the stored position, rewrites the cache and redraws the list without a reload.
 */
package com.brametra.logisticssender.widget.callcar.fragment;

import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.request.RequestListenner;

class DeleteRequestListener implements RequestListenner {
	
	final DeleteClickListener owner;
	
	DeleteRequestListener(DeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object response) {
		ResResult result = (ResResult) response;
		if (result.getResultCode() == 0) {

			ToastUtils.showToastMessage("删除成功", owner.fragment.mCotainerActivity);
			// refresh
			owner.fragment.mAddrEntityList.getAddrlist().remove(owner.position);
			owner.fragment.mCache.put("UsedAddrList" + owner.fragment.isFrom,
					owner.fragment.mAddrEntityList);
			owner.fragment.mAdapter.notifyDataSetChanged();
		} else {
			ToastUtils.showToastMessage("删除失败:" + result.getErrMessage(), owner.fragment.mCotainerActivity);
		}
	}

	@Override
	public void onFailure(int statusCode) {
		ToastUtils.showToastMessage("删除失败", owner.fragment.mCotainerActivity);
		owner.dialog.dismiss();
	}
}
