package com.brametra.logisticssender.widget.callcar.fragment;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.utils.TimeConvert;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.order.ServerTimeEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles the server-time reply. Result code 0 uses the server's time; any other code falls back
 * to the device clock.
 */
class CallCarStep2Fragment$1 implements RequestListenner {
    private final CallCarStep2Fragment fragment;

    CallCarStep2Fragment$1(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        ResResult res = (ResResult) obj;
        if (res.getResultCode() == 0) {
            final ServerTimeEntity timeEntity = JSON.parseObject(res
                    .getData().toString(), ServerTimeEntity.class);

            try {
                fragment.serverTime = timeEntity.getSystemTime();
                fragment.selectTime = timeEntity.getSystemTime();
            	/** 预估时间 */
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String strOrderDate = sdf.format(fragment.serverTime);
                try {
                    fragment.mActivity.orderinfo.getOderinfo().setAppointmentTime(
                            TimeConvert.ConverToDate(strOrderDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:");
                TextView time = (TextView)fragment.mActivity.findViewById(R.id.step2_txt_time);
                // Minutes are rounded down to a 5-minute step for display, so 14:37 shows as
                // "14:35". The date dialog rounds up instead.
                time.setText(sdf2.format(fragment.serverTime) + String.format("%02d", (fragment.serverTime.getMinutes()/5*5)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            fragment.serverTime = new Date();
            fragment.selectTime = new Date();
            /** 预估时间 */
            fragment.mActivity.orderinfo.getOderinfo().setAppointmentTime(new Date());
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:");
            TextView time = (TextView)fragment.mActivity.findViewById(R.id.step2_txt_time);
            time.setText(sdf2.format(fragment.serverTime) + String.format("%02d", (fragment.serverTime.getMinutes()/5*5)));
        }
    }

    /**
     * On failure, serverTime stays at the device time from construction and the time label is not
     * touched.
     */
    @Override
    public void onFailure(int errorCode) {

    }
}
