/*
 * Performs the same two cache refreshes as OrderBusiness, but builds the Volley requests directly.
 * Each method creates a VolleyStringRequest for a named action, supplies its JSON parameters by
 * overriding putData, and adds the request to the application-wide queue. The response listener
 * logs the raw body and parses it into ResResult with fastjson. On result code zero, it stores the
 * parsed data under "OrderData"+id or "recordList". Errors and non-zero codes are only logged or
 * ignored, so any older cached value stays in place.
 */
package com.brametra.logisticssender.comm.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.LogUtils;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.orderdetail.OrderDetailData;
import com.brametra.logisticssender.comm.entity.underwayorders.UnderWayData;
import com.brametra.logisticssender.comm.request.VolleyStringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderBusiness2 {
    Context mContext;
    CacheUtils cache;

    /**
     * Leaves cache null, so the response listeners would throw when storing data for an instance
     * built this way.
     */
    public OrderBusiness2()
    {
    }

    public OrderBusiness2(Context context) {
        this.mContext = context;
        cache = CacheUtils.get(mContext);
    }


    public void refreshOrderDetail(final String orderId) {

        // The action name is passed unchanged to VolleyStringRequest and paired with the orderId
        // parameter built in putData.
        VolleyStringRequest mRequest = new VolleyStringRequest("sorderDetail",
                new Listener<String>() {
                    public void onResponse(String response) {

                        LogUtils.i("OrderBusiness2", "dorderDetail成功=" + response);

                        // A null or empty body is dropped silently, and the cache is left as it
                        // was.
                        if (response != null && !TextUtils.isEmpty(response)) {

                            // A body that is not valid JSON makes fastjson throw inside the
                            // listener, and nothing here catches it.
                            ResResult result = JSON.parseObject(response, ResResult.class);
                            if (result.getResultCode() == 0) {
                                // The data payload is turned back into a string with toString and
                                // parsed a second time into the target class.
                                OrderDetailData data =JSON.parseObject(result.getData().toString(), OrderDetailData.class) ;
                                cache.put("OrderData" + orderId ,data);
                            }

                        }
                    }
                }, new ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // Only logged, with no retry, so the cached detail keeps its previous value.
                LogUtils.e("OrderBusiness2", "dorderDetail失败=" + error.getMessage());
            }
        }) {

            @Override
            public JSONObject putData() {
                JSONObject param = new JSONObject();
                try {
                    // With a constant key and a String value, put has no reason to throw here; the
                    // catch exists because JSONException is checked.
                    param.put("orderId",orderId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return param;
            }
        };

        // Adding the request to the shared queue starts it; this method returns at once, and the
        // cache is updated later or not at all.
        LogisticeSenderAPP.getMRequestQueue().add(mRequest);
    }

    public void refreshOrderList() {
        VolleyStringRequest mRequest = new VolleyStringRequest("squeryUnder",
                new Listener<String>() {
                    public void onResponse(String response) {

                        LogUtils.i("OrderBusiness2", "dqueryUnder成功=" + response);

                        if (response != null && !TextUtils.isEmpty(response)) {

                            ResResult result = JSON.parseObject(response, ResResult.class);
                            if (result.getResultCode() == 0) {
                                UnderWayData data = JSON.parseObject(result.getData().toString(), UnderWayData.class);
                                // Overwrites the whole cached list with this single page,
                                // discarding anything previously stored there.
                                cache.put("recordList", data);
                            }

                        }
                    }
                }, new ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                LogUtils.e("OrderBusiness2", "dqueryUnder失败=" + error.getMessage());
            }
        }) {

            @Override
            public JSONObject putData() {
                JSONObject param = new JSONObject();
                try {
                    // Asks for the first page of at most 10 orders; nothing beyond that page is
                    // fetched.
                    param.put("pageNo",1);
                    param.put("pageSize",10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return param;
            }
        };

        LogisticeSenderAPP.getMRequestQueue().add(mRequest);
    }


}
