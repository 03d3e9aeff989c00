/*
 * Shows cancelled or expired orders in a list, first from the "canceledOrOutOfDateOrder" cache
 * entry and then from the server. onCreateView inflates the layout, builds the adapter and click
 * listener in initView, and then calls loadCache. Each onResume runs initData, which requests page
 * 1. On success it writes the parsed OrderInvalidData back under the same cache key and hands its
 * list to the adapter. initView must run before both data paths, because each of them calls
 * mAdapter.refreshData.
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
import com.brametra.logisticssender.comm.adapter.CancledOrOutOfDateFinishedOrderListAdapter;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.invalidorder.OrderInvalidData;
import com.brametra.logisticssender.comm.entity.invalidorder.OrderInvalidSimpleInfoEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.widget.record.RecordOrderContentActivity;

import java.util.List;

public class CanceldOrOutOfDateOrderListFragment extends Fragment {
    /*
    已取消/已过期界面
     */
    private View mRoot;
    /**
     * Host activity, captured in onCreateView and used as the context for requests, toasts, the
     * cache and intents; it is null before that callback.
     */
    Activity mActivity;
    /** 订单list布局 */
    private ListView order_list;
    /** 适配器 */
    CancledOrOutOfDateFinishedOrderListAdapter mAdapter;
    CacheUtils mCacheUtils;
    private View findViewById(int resId){
        return mRoot.findViewById(resId);
    }
    /**
     * Rows behind the adapter; the click listener turns a tapped position into an order by
     * indexing this list, so it is replaced together with each refreshData call.
     */
    List<OrderInvalidSimpleInfoEntity> mList;
    /**
     * Page number sent with the request; initData resets it to 1 every time, so only the first
     * page is ever asked for.
     */
    private int pages;

    private void initData(){
        pages=1;
        /*
        获取已取消/已过期订单列表数据
         */
        new SenderRequest(mActivity).getInValidOrderList(pages, new RequestListenner() {
            @Override
            public void onFailure(int error_code) {
                ToastUtils.showToastMessage("获取数据失败",mActivity);
            }

            @Override
            public void onSuccess(Object t) {
                ResResult res = (ResResult) t;
                // A result code of 0 counts as success; any other code shows the server's message
                // and leaves the list and cache unchanged.
                if(res.getResultCode()==0){
                    OrderInvalidData data = JSON.parseObject(res.getData().toString(), OrderInvalidData.class);
                    // Saved before display so the next onCreateView can show this response through
                    // loadCache before the network answers.
                    mCacheUtils.put("canceledOrOutOfDateOrder",data);
                    mList = data.getOrderList();

                    // Called before the emptiness check, so an empty or null list is still handed
                    // to the adapter and the toast follows it.
                    mAdapter.refreshData(mList);

                    if(mList==null||mList.size()==0){
                        ToastUtils.showToastMessage("暂无已取消/已过期运单数据",mActivity);
                    }

                }else{
                    ToastUtils.showToastMessage("获取数据失败:"+res.getErrMessage(),mActivity);
                }
            }
        });
    }

    private void initView(){
        /*
        初始化组件
         */
        order_list = (ListView) findViewById(R.id.order_list);


        // On first creation mList is still null here because loadCache runs after initView; rows
        // reach the adapter later through refreshData.
        mAdapter = new CancledOrOutOfDateFinishedOrderListAdapter(mActivity,mList);
        order_list.setAdapter(mAdapter);
        
        /*
        订单详情监听器
         */
        order_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //跳转到订单详情页
                    OrderInvalidSimpleInfoEntity orderInvalidSimpleInfoEntity = mList.get(position);
                    Intent intent = new Intent();
                    intent.setClass(mActivity,RecordOrderContentActivity.class);
                    intent.putExtra("order_id",orderInvalidSimpleInfoEntity.getOrderId());
                    startActivity(intent);
            }
        });
    }

    /**
     * Restores the last saved response; a missing cache entry does nothing, and an empty list only
     * shows a toast.
     */
    private void loadCache(){
        /*
        加载历史数据
         */
        OrderInvalidData data = mCacheUtils.getAsObject("canceledOrOutOfDateOrder",OrderInvalidData.class);
        if(data!=null) {
            mList = data.getOrderList();
            if (mList!=null&&mList.size()>0){
                mAdapter.refreshData(mList);
            }else{
                ToastUtils.showToastMessage("暂无已完成运单数据",mActivity);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fm_canceled_out_of_date_orders,container,false);
        mActivity = getActivity();
        mCacheUtils = CacheUtils.get(mActivity);
        // initView must come before loadCache, since loadCache uses mAdapter.
        initView();
        loadCache();
        return mRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail screen fetches page 1 again and
        // replaces the cached rows.
        initData();
    }

}
