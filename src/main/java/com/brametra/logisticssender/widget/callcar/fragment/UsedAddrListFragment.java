/*
 * Shows the user's saved addresses of one kind, sending or receiving as isFrom selects. The user
 * either picks one for the calling activity or, in manage mode, adds, edits and deletes them. Each
 * load first shows the cached copy and then requests a fresh list. The adapter and all listeners
 * read or change the same mAddrEntityList.
 */
package com.brametra.logisticssender.widget.callcar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.DialogUtil.DialogBuilder;
import com.brametra.logistics.base.utils.DialogUtil.LogisticsDialog;
import com.brametra.logisticssender.comm.entity.addr.AddrData;
import com.brametra.logisticssender.comm.entity.addr.AddrEntity;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.widget.callcar.UsedAddrDetailActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户常用地址列表
 */
public class UsedAddrListFragment extends Fragment {

	private View mRootView;
	SenderRequest mRequest;
	AddrListAdapter mAdapter;
	CacheUtils mCache;
	Activity mCotainerActivity;
	/**
	 * The shared list drawn by the adapter and replaced or edited by the listeners; it is null
	 * until the cache or the server supplies it.
	 */
	AddrData mAddrEntityList;
	private ListView mAddrList;
	/**
	 * true发货地址 , false 收货地址, 由调用该fragment的activity决定
	 */
	boolean isFrom;
	/**
	 * true 管理常用地址, false 选择地址
	 */
	boolean isManageMode;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fm_used_addr, container, false);
		mCotainerActivity = getActivity();

		mRequest = new SenderRequest(mCotainerActivity);
		initViews();
		return mRootView;
	}

	private View findViewById(int id) {
		return mRootView.findViewById(id);
	}

	private void initViews() {

		mAddrList = (ListView) findViewById(R.id.active_addr_list);
		mAdapter = new AddrListAdapter(this);
		mAddrList.setAdapter(mAdapter);
		mAddrList.setOnItemLongClickListener(new DeleteLongClickListener(this));
		mAddrList.setOnItemClickListener(new ItemClickListener(this));

		// This runs inside onCreateView, so setFlags must be called before the view is created for
		// isFrom to pick the right cache and request.
		getActiveAddrInfoList();

	}

	/**
	 * 加载用户常用地址列表
	 */
	private void getActiveAddrInfoList() {
		if (mCache == null) {
			// The cache handle is opened once, named from isFrom at that moment, and later reloads
			// reuse it.
			mCache = CacheUtils.get(getActivity(), "UsedAddrList" + isFrom);
		}

		mAddrEntityList = mCache.getAsObject("UsedAddrList"
				+ isFrom, AddrData.class);
		// Showing the cached copy first fills the list before the server answers.
		if (mAddrEntityList != null) {
			mAdapter.notifyDataSetChanged();
		}

		AddrListRequestListener listener = new AddrListRequestListener(this);
		if (isFrom) {
			// The first argument is the address type: 1 for sending and 2 for receiving, the same
			// codes that addNewAddr sets.
			mRequest.getUsedAddrList(1, 1, 100, listener);
		} else {
			mRequest.getUsedAddrList(2, 1, 100, listener);
		}
	}

	/**
	 * 新增常用地址
	 */
	public void addNewAddr() {
		AddrEntity addr = new AddrEntity();
		addr.setAddressType(isFrom ? 1 : 2);
		Intent intent = new Intent();
		intent.setClass(mCotainerActivity, UsedAddrDetailActivity.class);
		intent.putExtra("UsedAddr", addr);
		startActivityForResult(intent, 0);
	}

	public void chooseItem(int position) {
		AddrEntity addrInfo = mAddrEntityList.getAddrlist().get(position);

		Intent intent = new Intent();
		intent.putExtra("addr", addrInfo.getAddress());
		intent.putExtra("WGSX", addrInfo.getWgs84x().toString());
		intent.putExtra("WGSY", addrInfo.getWgs84y().toString());
		// 收货地址时带回收货人姓名和电话
		if (!isFrom) {
			String name = addrInfo.getReceiver();
			// Blank values and the literal text "null" both become a null extra, so the caller
			// never receives the word null as a name or phone.
			name = StringUtils.isEmpty(name) || name.equals("null") ? null
					: name;
			String phone = addrInfo.getReceiverPhone();
			phone = StringUtils.isEmpty(phone) || phone.equals("null") ? null
					: phone;
			intent.putExtra("name", name);
			intent.putExtra("phone", phone);
		}
		// The result code, 1 or 2, tells the caller which kind of address came back.
		if (isFrom) {
			mCotainerActivity.setResult(1, intent);
		} else {
			mCotainerActivity.setResult(2, intent);
		}
		mCotainerActivity.finish();
	}

	public void editItem(int position) {
		// The entry is cloned before it goes into the intent; the list itself only changes through
		// the reload in onActivityResult.
		AddrEntity addrInfo = mAddrEntityList.getAddrlist().get(position)
				.clone();

		Intent intent = new Intent();
		intent.setClass(mCotainerActivity, UsedAddrDetailActivity.class);
		intent.putExtra("UsedAddr", addrInfo);
		startActivityForResult(intent, 0);
	}

	public void deleteAddr(final int position) {
		DialogBuilder builder = new DialogBuilder(mCotainerActivity);
		View contentView = getLayoutInflater(null).inflate(
				R.layout.dialog_delete_used_addr, null);
		builder.setView(contentView);
		builder.setGravity(Gravity.CENTER);
		builder.setAnimated(false);
		final LogisticsDialog dialog = builder.create();
		// The dialog is passed to the click listener so the listener can close it once the delete
		// is confirmed.
		contentView.findViewById(R.id.delete).setOnClickListener(

				new DeleteClickListener(this, dialog, position));
		dialog.show();
	}

	public void setFlags(boolean isFrom, boolean isManageMode) {
		this.isFrom = isFrom;
		this.isManageMode = isManageMode;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request and result codes are ignored, so even a cancelled edit refetches the list.
		getActiveAddrInfoList();

	}
}
