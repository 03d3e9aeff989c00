/*
 * Handles the reply to the address-list request. On a zero result code it parses the payload into
 * the fragment's shared list, caches it and redraws the adapter. Any other code, or a transport
 * failure, shows a failure toast.
 */
package com.brametra.logisticssender.widget.callcar.fragment;

import com.alibaba.fastjson.JSON;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.addr.AddrData;
import com.brametra.logisticssender.comm.request.RequestListenner;

class AddrListRequestListener implements RequestListenner {
	
	final UsedAddrListFragment fragment;
	
	AddrListRequestListener(UsedAddrListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object response) {
		ResResult result = (ResResult) response;
		if (result.getResultCode() == 0) {
			// 保存到缓存
			fragment.mAddrEntityList = JSON.parseObject(
					result.getData().toString(), AddrData.class);
			if (fragment.mAddrEntityList.getAddrlist() == null
					|| fragment.mAddrEntityList.getAddrlist().size() == 0) {
				ToastUtils.showToastMessage("常用地址列表为空", fragment.getActivity());
			}
			// The key is "UsedAddrList" plus isFrom, for example "UsedAddrListtrue", and must
			// match the key read in getActiveAddrInfoList.
			fragment.mCache.put("UsedAddrList" + fragment.isFrom,
					fragment.mAddrEntityList);
			fragment.mAdapter.notifyDataSetChanged();

		} else {
			onFailure(0);
		}
	}

	@Override
	public void onFailure(int statusCode) {
		ToastUtils.showToastMessage("常用地址列表获取失败", fragment.getActivity());
	}
}
