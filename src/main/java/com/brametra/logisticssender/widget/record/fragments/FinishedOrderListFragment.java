/*
 * Shows finished orders, taking the list first from the "finishOrder" cache entry and then from
 * page 1 on the server. initView attaches an adapter and a row-click listener only when mList is
 * non-empty. On first creation it therefore just finds the ListView, and mAdapter stays null until
 * a non-empty list arrives from the cache or the server. loadCache and the success path of
 * initData both set mList, call initView to build a new adapter over it, and then pass the same
 * list to refreshData. A successful response is also written back to the cache. Tapping a row
 * opens RecordOrderContentActivity with that row's order id.
 */
package com.brametra.logisticssender.widget.record.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.adapter.FinishedOrderListAdapter;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.finishorder.OrderHistoryData;
import com.brametra.logisticssender.comm.entity.finishorder.OrderHistorySimpleInfoEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.widget.record.RecordOrderContentActivity;

import java.util.ArrayList;
import java.util.List;

public class FinishedOrderListFragment extends Fragment {
    /*
    已完成 界面
     */
    /** 根view */
    View mRoot;

    /**
     * Host activity set in onCreateView; it serves as the context for requests, toasts, the cache
     * and the detail intent.
     */
    Activity mActivity;
    /** 订单list布局 */
    ListView order_list;
    /** 适配器 */
    FinishedOrderListAdapter mAdapter;
    CacheUtils mCacheUtils;
    /** 在根view中查找view */
    private View findViewById(int resId){
        return mRoot.findViewById(resId);
    }

    /**
     * Latest list from the cache or the server; initView reads it to decide whether an adapter is
     * built at all.
     */
    List<OrderHistorySimpleInfoEntity> mList;
    /**
     * Always 1 when sent, since initData resets it before each request.
     */
    int pages;//请求页数

    private void initData(){
        // Replaced by a new empty list before the request; the adapter is only touched again when
        // a non-empty response arrives.
        mList = new ArrayList<>();
        pages=1;
        /*
        获取订单历史列表数据
         */
        new SenderRequest(mActivity).getFinishedOrderList(pages, new RequestListenner() {
            @Override
            public void onFailure(int error_code) {
                ToastUtils.showToastMessage("获取数据失败",mActivity);
            }

            @Override
            public void onSuccess(Object t) {
                ResResult res = (ResResult) t;
                // Result code 0 is success; any other code, or onFailure, only shows a toast and
                // leaves the ListView's current adapter in place.
                if(res.getResultCode()==0){
                    OrderHistoryData data = JSON.parseObject(res.getData().toString(), OrderHistoryData.class);
                    // Cached before the emptiness check, so an empty response also overwrites the
                    // saved list, and the next loadCache will show nothing.
                    mCacheUtils.put("finishOrder",data);
                    mList = data.getOrderList();

                    // An empty list skips initView and refreshData. For example, a response with
                    // orderList [] shows the toast while the rows set by an earlier load stay on
                    // screen.
                    if(mList==null||mList.size()==0){
                        ToastUtils.showToastMessage("暂无已完成运单数据",mActivity);
                    }else {
                        // initView creates a fresh adapter and listener over the new mList, and
                        // refreshData then passes that same list again.
                        initView();
                        mAdapter.refreshData(mList);
                    }

                }else{
                    ToastUtils.showToastMessage("获取数据失败:"+res.getErrMessage(),mActivity);
                }
            }
        });
    }

    /*
    初始化组件
     */
    final void initView(){
        order_list = (ListView) findViewById(R.id.order_list);

        // This guard is what keeps mAdapter null until data exists, so any caller of mAdapter must
        // first make sure mList is non-empty.
        if(mList!=null&&mList.size()>0){
            /*
            设置数据适配器
             */
            mAdapter = new FinishedOrderListAdapter(mActivity,mList);
            order_list.setAdapter(mAdapter);
            /*
            订单详情监听器
             */
            order_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //跳转到订单详情页
                    // The row comes from the adapter, which keeps the shown list while mList is
                    // refreshed.
                    OrderHistorySimpleInfoEntity orderHistorySimpleInfoEntity = (OrderHistorySimpleInfoEntity) parent.getItemAtPosition(position);
                    Intent intent = new Intent();
                    intent.setClass(mActivity,RecordOrderContentActivity.class);
                    // The detail screen receives the order under the "order_id" extra.
                    intent.putExtra("order_id",orderHistorySimpleInfoEntity.getOrderId());
                    startActivity(intent);
                }
            });
        }

    }

    /*
    加载历史数据
     */
    private void loadCache(){
        // Reads the last saved response; a missing entry or an empty list leaves the view as
        // onCreateView's initView left it, without a toast.
        OrderHistoryData data = mCacheUtils.getAsObject("finishOrder",OrderHistoryData.class);
        if(data!=null) {
            mList = data.getOrderList();
            // initView builds the adapter over a non-empty cached list, so it shows at once.
            if (mList!=null&&mList.size()>0){
                    initView();
                    mAdapter.refreshData(mList);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载关联布局
        mRoot = inflater.inflate(R.layout.fm_canceled_out_of_date_orders,container,false);
        mActivity = getActivity();
        mCacheUtils = CacheUtils.get(mActivity);
        // On first creation mList is null here, so this call only looks up the ListView; loadCache
        // then builds the adapter if cached rows exist.
        initView();
        loadCache();
        return mRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView on every resume, so cached rows appear first and are then
        // replaced by the server's page 1 when it is non-empty.
        initData();//尝试刷新
    }
}
