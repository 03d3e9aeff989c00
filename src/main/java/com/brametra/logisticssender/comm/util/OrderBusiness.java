/*
 * Keeps cached order data, the "recordList" list and one "OrderData"+id entry per order, in step
 * with the server through SenderRequest. Both refresh methods start a request and return at once.
 * On a zero result code, they parse the response data with fastjson and overwrite the cache entry.
 * Failures leave the old cached value untouched. delOrderFromList edits the cached list locally
 * without contacting the server. Only the Context constructor sets the cache, so the other methods
 * need an instance built with it.
 */
package com.brametra.logisticssender.comm.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.orderdetail.OrderDetailData;
import com.brametra.logisticssender.comm.entity.underwayorders.UnderWayData;
import com.brametra.logisticssender.comm.entity.underwayorders.UnderWayOrderEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;

import java.util.List;

public class OrderBusiness {
    Context mContext;
    CacheUtils cache;

    /**
     * Leaves mContext and cache null, so calling any method on such an instance throws
     * NullPointerException.
     */
    public OrderBusiness()
    {
    }

    public OrderBusiness(Context context) {
        this.mContext = context;
        cache = CacheUtils.get(mContext);
    }

    public void delOrderFromList(String orderId) {
        // If data is null because nothing is cached under this key, the next line throws.
        UnderWayData data = cache.getAsObject("recordList", UnderWayData.class);
        List<UnderWayOrderEntity> orderList = data.getOrderList();
        // Matches entries by exact string equality of their order id.
        for(int i = 0;i < orderList.size();i++){
            if(data.getOrderList().get(i).getOrderId().equals(orderId)){
                data.getOrderList().remove(i);
            }
        }
        // Writes the changed object back so the removal persists in the cache.
        cache.put("recordList",data);
    }

    public void refreshOrderDetail(final String orderId) {
        SenderRequest senderRequest = new SenderRequest(mContext);
        senderRequest.getOrderDetail(orderId, new RequestListenner() {
            @Override
            public void onFailure(int type) {

            }

            @Override
            public void onSuccess(Object object) {
                ResResult result = (ResResult) object;
                if (result.getResultCode() == 0) {
                    OrderDetailData data = JSON.parseObject(result.getData().toString(), OrderDetailData.class);
                    // Each order's detail gets its own key, for example "OrderData" followed by
                    // the order id.
                    cache.put("OrderData" + orderId ,data);
                } else {
                    // Sends a non-zero result code to the same empty failure handler, so nothing
                    // else happens.
                    onFailure(0);
                }
            }
        });
    }

    //查询列表订单
    public void refreshOrderList() {
        SenderRequest senderRequest = new SenderRequest(mContext);
        // Fetches page 1 only.
        senderRequest.getRecordList(1, new RequestListenner() {
            @Override
            public void onFailure(int type) {

            }

            @Override
            public void onSuccess(Object object) {
                ResResult result = (ResResult) object;
                if (result.getResultCode() == 0) {
                    UnderWayData data = JSON.parseObject(result.getData().toString(), UnderWayData.class);
                    // Replaces the whole cached list, so local removals made by delOrderFromList
                    // are overwritten by the server's copy.
                    cache.put("recordList",data);
                }
            }
        });
    }
}
