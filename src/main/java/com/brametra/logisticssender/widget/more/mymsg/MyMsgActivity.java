/*
 * Loads the user's messages one page at a time into a list, and opens a detail screen when a row
 * is tapped. loadPage asks for page mPageNo + 1; on success it appends the parsed messages,
 * advances mPageNo and keeps paging only if the page was full. The scroll listener calls loadPage
 * again once the last row comes into view. mLoading stops scroll events from starting a second
 * request while one is pending, and any failure turns paging off.
 */
package com.brametra.logisticssender.widget.more.mymsg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.notices.NoticeData;
import com.brametra.logisticssender.comm.entity.notices.NoticeEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息: the user's messages (userMessage, 10 a page, the next page loaded at the list's end);
 * a row opens MyMsgDetailActivity.
 */
public class MyMsgActivity extends ReturnBarActivity {

	private Activity mActivity = this;
	private SenderRequest mRequest;
	private final List<NoticeEntity> mMsgList = new ArrayList<NoticeEntity>();
	private BaseAdapter mAdapter;
	/**
	 * Counts pages already appended. It starts at 0, so the first request asks for page 1.
	 */
	private int mPageNo = 0;
	/**
	 * mHasMore starts true so that the first request can run. mLoading is true from the start of a
	 * request until its callback.
	 */
	private boolean mLoading, mHasMore = true;
	/**
	 * One formatter serves both the rows and the detail extra, so the list and the detail screen
	 * show the same text.
	 */
	private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	@Override
	protected int getLayout() {
		return R.layout.activity_more_my_msg;
	}

	@Override
	public int getTitleNameRes() {
		return R.string.more_my_message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mRequest = new SenderRequest(this);
		ListView listView = (ListView) findViewById(R.id.msg_list);
		mAdapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return mMsgList.size();
			}

			@Override
			public Object getItem(int position) {
				return mMsgList.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A row recycled by the ListView is only refilled; a new row is inflated only when
				// there is none to reuse.
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.list_item_my_msg, parent, false);
				}
				NoticeEntity msg = mMsgList.get(position);
				((TextView) convertView.findViewById(R.id.msg_title)).setText(msg.getTitle());
				((TextView) convertView.findViewById(R.id.time)).setText(formatTime(msg));
				return convertView;
			}
		};
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NoticeEntity msg = mMsgList.get(position);
				Intent intent = new Intent(mActivity, MyMsgDetailActivity.class);
				intent.putExtra("MSGID", msg.getId());
				intent.putExtra("MSTitle", msg.getTitle());
				intent.putExtra("MSContent", msg.getContent());
				// The detail screen receives the time already formatted with this screen's
				// pattern.
				intent.putExtra("MSCreatetime", formatTime(msg));
				startActivity(intent);
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Fires when the last visible row reaches the end of the data. total > 0 keeps it
				// quiet while the list is empty, because onCreate already requests the first page.
				// Example: total 10, first 4, visible 6 gives 10 >= 10, so page 2 loads if nothing
				// is pending and more pages are expected.
				if (total > 0 && first + visible >= total && mHasMore && !mLoading) {
					loadPage();
				}
			}
		});
		loadPage();
	}

	private String formatTime(NoticeEntity msg) {
		return mFormat.format(msg.getCreateTime());
	}

	private void loadPage() {
		// Set before the request so that scroll events during the round trip cannot start a
		// duplicate.
		mLoading = true;
		mRequest.getUserMessage(mPageNo + 1, new RequestListenner() {
			@Override
			public void onSuccess(Object data) {
				ResResult res = (ResResult) data;
				if (res.getResultCode() != 0) {
					// A non-zero result code is treated like a network failure: a toast is shown
					// and paging stops.
					onFailure(0);
					return;
				}
				mLoading = false;
				List<NoticeEntity> page = JSON.parseObject(res.getData().toString(), NoticeData.class)
						.getMessageList();
				mPageNo++;
				// A page of 7 rows sets mHasMore to false. A page of exactly 10 allows one more
				// request, which may return nothing and only then stop paging.
				mHasMore = page.size() == 10;
				mMsgList.addAll(page);
				mAdapter.notifyDataSetChanged();
				// This toast appears only when nothing has been loaded at all, that is, when the
				// first page came back empty.
				if (mMsgList.isEmpty()) {
					ToastUtils.showToastMessage("暂无消息", mActivity);
				}
			}

			@Override
			public void onFailure(int statusCode) {
				mLoading = false;
				// After a failure this screen never pages again; there is no retry.
				mHasMore = false;
				ToastUtils.showToastMessage("消息获取失败", mActivity);
			}
		});
	}
}
