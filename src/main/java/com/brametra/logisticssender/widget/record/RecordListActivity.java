/*
 * Shows the sender's completed orders with two totals, finished orders and praise count, loading
 * page 1 from the server and keeping the last good response in a cache under the key "recordList".
 * onCreate builds the views, opens the cache and sends the first request. onResume redraws from
 * the cache and starts a task that repeats every 10 seconds; it reads the cache, not the server.
 * onPause stops that task. Pulling the list sends a new request. Tapping a row opens the order
 * detail screen with its order id, and two buttons open the history list and the search screen.
 */
package com.brametra.logisticssender.widget.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.BaseFragmentActivity;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logistics.base.view.PullToRefreshListView;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.comm.adapter.OrderListAdapter;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.underwayorders.UnderWayData;
import com.brametra.logisticssender.comm.entity.underwayorders.UnderWayOrderEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;

import java.util.ArrayList;

/**
 * @类说明： 历史订单列表主界面
 *
 */
public class RecordListActivity extends BaseFragmentActivity {
    Activity mActivity = this;

    /**
     * Set only in initData and always to 1, so every request asks for the first page.
     */
    int pages;

    LogisticeSenderAPP mApp;
    CacheUtils mCacheUtils;

    long time = 1000 * 60;
    /**
     * Starts false, so the request from onCreate does not close a refresh header that was never
     * shown; after the first pull it stays true.
     */
    boolean isShowHead = false;
    /**
     * Delay in milliseconds between cache reloads, 10000 ms being 10 seconds.
     */
    private final int mRefreshInterval = 10000;

    ArrayList<UnderWayOrderEntity> mList;
    OrderListAdapter mAdapter;

    PullToRefreshListView order_list;
    TextView record_list_text_order_count;
    TextView record_list_text_praise_count;
    TextView record_txt_nodata;
    LinearLayout record_list_btn_finished_list;

    /**
     * Responses with result code 0 are parsed, cached and shown; any other code only shows a toast
     * with the server message. Failed requests show nothing, and both paths close the pull header
     * once isShowHead is set.
     */
    final void initData() {
        pages = 1;
        new SenderRequest(mActivity).getRecordList(pages, new RequestListenner() {
            @Override
            public void onFailure(int msgID) {
                if (isShowHead)
                    order_list.onRefreshComplete();
            }

            @Override
            public void onSuccess(Object obj) {
                ResResult res = (ResResult) obj;
                if (res.getResultCode() == 0) {
                    UnderWayData data = JSON.parseObject(res.getData().toString(), UnderWayData.class);
                    // Caching before showing lets loadCache and refreshTask redraw this data later
                    // without a new request.
                    mCacheUtils.put("recordList", data);
                    showData(data);
                } else {
                    ToastUtils.showToastMessage("获取数据失败:" + res.getErrMessage(), mActivity);
                }
                if (isShowHead)
                    order_list.onRefreshComplete();
            }
        });
    }

    private void initView() {
        order_list = (PullToRefreshListView) findViewById(R.id.order_list);
        record_list_text_order_count = (TextView) findViewById(R.id.record_list_text_order_count);
        record_list_text_praise_count = (TextView) findViewById(R.id.record_list_text_praise_count);
        record_txt_nodata = (TextView) findViewById(R.id.record_txt_nodata);
        record_list_btn_finished_list = (LinearLayout) findViewById(R.id.record_list_btn_finished_list);
        record_list_btn_finished_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mActivity, HistoryOrderListsActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.record_list_btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, SearchOrderActivity.class));
            }
        });

        order_list.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                // Set after the request is sent, and it is only read in the response callbacks.
                isShowHead = true;
            }
        });
    }

    /**
     * If nothing is cached yet, the screen keeps whatever it already shows.
     */
    final void loadCache() {
        UnderWayData data = mCacheUtils.getAsObject("recordList", UnderWayData.class);
        if (null != data) {
            showData(data);
        }
    }

    /**
     * The totals are always updated. The row data is copied into the one mList the adapter holds,
     * so the adapter sees the new rows without being replaced.
     */
    final void showData(UnderWayData data) {
        record_list_text_order_count.setText("累计完成运单" + data.getHistoryNum());
        record_list_text_praise_count.setText("好评数" + data.getPraiseNum());
        if (data.getOrderList() != null && data.getOrderList().size() > 0) {
            record_txt_nodata.setVisibility(View.GONE);
            if (mList == null) {
                mList = new ArrayList<UnderWayOrderEntity>();
            }
            mList.clear();
            mList.addAll(data.getOrderList());
            // The adapter and its click handler are created once, on the first non-empty data;
            // later calls only notify the adapter.
            if (mAdapter == null) {
                mAdapter = new OrderListAdapter(mActivity, mList);
                order_list.setAdapter(mAdapter);
                order_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        UnderWayOrderEntity entity = (UnderWayOrderEntity) parent.getItemAtPosition(position);
                        Intent intent = new Intent();
                        intent.setClass(mActivity, RecordOrderContentActivity.class);
                        intent.putExtra("order_id", entity.getOrderId());
                        startActivity(intent);
                    }
                });
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            record_txt_nodata.setVisibility(View.VISIBLE);
            // mList and mAdapter are created together in the branch above, so mAdapter is not null
            // here.
            if (mList != null) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private Runnable refreshTask = new Runnable() {

        @Override
        public void run() {
            loadCache();
            // Posts itself again, so the cache reload repeats every mRefreshInterval until
            // stopRefreshTask removes it.
            refreshHandler.postDelayed(this, mRefreshInterval);
        }
    };
    Handler refreshHandler = new Handler();

    /**
     * 开始刷新数据
     */
    private void startRefreshTask() {
        refreshHandler.postDelayed(refreshTask, mRefreshInterval);
    }

    /**
     * 结束刷新数据
     */
    private void stopRefreshTask() {
        refreshHandler.removeCallbacks(refreshTask);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        mActivity = this;
        mApp = (LogisticeSenderAPP) getApplication();
        initView();
        // Must be assigned before the first response and before onResume, because initData's
        // callback and loadCache both use it.
        mCacheUtils = CacheUtils.get(mActivity);
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending post stops the reload loop while the screen is hidden; onResume
        // starts it again.
        stopRefreshTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCache();
        startRefreshTask();
    }
}
