/*
 * The third step of a call-car flow. It shows the order held by the host CallCarActivity
 * (addresses, distance, appointment time, price, truck type and goods) and lets the shipper set a
 * price and a validity window before placing the order. onCreateView inflates the layout, casts
 * the host and wires the reference-price link and the validity dialog; setData and setPrice fill
 * fields from mActivity.orderinfo. The endtime field is shared: the dialog writes it, and
 * submitInfo adds it as hours to the appointment time. submitInfo writes price and valid time into
 * the shared order, confirms, checks login, sends the order as JSON and opens the order record
 * page on success.
 */
package com.brametra.logisticssender.widget.callcar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.utils.DialogUtil.DialogBuilder;
import com.brametra.logistics.base.utils.DialogUtil.LogisticsDialog;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.order.PlaceOrderData;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.comm.util.OrderBusiness;
import com.brametra.logisticssender.comm.util.UserUtils;
import com.brametra.logisticssender.widget.callcar.CallCarActivity;
import com.brametra.logisticssender.widget.more.CommonWebViewActivity;
import com.brametra.logisticssender.widget.record.RecordOrderContentActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.simonvt.numberpicker.NumberPicker;
import net.simonvt.numberpicker.NumberPicker.OnValueChangeListener;

import org.apache.commons.lang3.StringUtils;

public class CallCarStep3Fragment extends Fragment implements OnClickListener {

    /**
     * Host activity, set in onCreateView. Its orderinfo is the order that every method here reads
     * and writes, so setData, setPrice and submitInfo need it set first.
     */
    CallCarActivity mActivity;
    private View view;
    TextView addrFromTextView;
    TextView addrToTextView;
    TextView distantTextView;
    TextView orderTimeTextView;
    private EditText orderPriceEditText;
    TextView prevStepButton;
    TextView finishButton;
    TextView changeValidTime;
    /**
     * Hours added to the appointment time to form the order's valid time. It starts at 12, and the
     * dialog can only pick values from 1 to 24.
     */
    int endtime = 12;

    /**
     * Indexed directly by the truck type from the order's require part, so type 0 maps to the
     * first entry.
     */
    String[] carTypes = {"不限", "微型面包车", "中型面包车", "皮卡", "微卡", "轻卡", "普通货车",
            "自卸车", "牵引车", "专用车(特种)", "危货车"};


    /**
     * Pattern used to turn the appointment time into text that new Date(String) parses back into a
     * separate Date object.
     */
    SimpleDateFormat format = new SimpleDateFormat(
            "yyyy/MM/dd HH:mm:ss");

    /**
     * Minute-precision pattern for the deadline text shown in the validity dialog.
     */
    SimpleDateFormat format1 = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");


    /**
     * Finds the views and wires only the reference link and the validity label. The back and
     * finish buttons get their listeners in setData instead.
     */
    private void initView() {

        prevStepButton = (TextView) view.findViewById(R.id.call_car_step3_btn_back);
        finishButton = (TextView) view.findViewById(R.id.call_car_step3_btn_finish);
        changeValidTime = (TextView) view.findViewById(R.id.valid_time);
        addrFromTextView = (TextView) view.findViewById(R.id.call_car_img_step3_txt_from);
        addrToTextView = (TextView) view.findViewById(R.id.call_car_img_step3_txt_to);
        distantTextView = (TextView) view.findViewById(R.id.call_car_img_step3_txt_distant);
        orderTimeTextView = (TextView) view.findViewById(R.id.call_car_img_step3_txt_time);
        orderPriceEditText = (EditText) view.findViewById(R.id.call_car_img_step3_edit_price);
        view.findViewById(R.id.reference).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        // The page address is the wap base URL with "price.do?view" appended,
                        // passed under the key "URL".
                        intent.putExtra("URL", SenderRequest.getWapUrl(mActivity) + "price.do?view");
                        intent.setClass(getActivity(), CommonWebViewActivity.class);
                        startActivity(intent);
                    }
                });

        changeValidTime.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogBuilder builder = new DialogBuilder(getActivity());
                // Formatting and reparsing gives a new Date, so the hour shift below changes that
                // copy and not the object the getter returned.
                final String nowTime = format.format(mActivity.orderinfo.getOderinfo().getAppointmentTime());
                Date date = new Date(nowTime);
                // Date.setHours rolls past 23 into the next day, so 20:00 plus 12 hours gives
                // 08:00 on the following day.
                date.setHours(date.getHours() + endtime);
                View view1 = getLayoutInflater(null).inflate(R.layout.dialog_set_valid_time, null);
                final TextView validTimeView = (TextView) view1.findViewById(R.id.valid_time);
                validTimeView.setText("截止时间:" + format1.format(date));
                final NumberPicker picker = (NumberPicker) view1.findViewById(R.id.valid_hour);
                picker.setMinValue(1);
                picker.setMaxValue(24);
                // Starts at the last confirmed endtime, so reopening the dialog shows the current
                // choice.
                picker.setValue(endtime);

                builder.setView(view1);

                final LogisticsDialog dialog = builder.create();
                dialog.show();
                // Each turn recomputes the deadline from nowTime and the new value as a preview
                // only; endtime changes only on confirm.
                picker.setOnValueChangedListener(new OnValueChangeListener() {

                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        Date date = new Date(nowTime);
                        date.setHours(date.getHours() + newVal);
                        validTimeView.setText("截止时间:" + format1.format(date));

                    }
                });
                TextView confirm = (TextView) view1.findViewById(R.id.confirm);
                confirm.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only this button stores the pick; closing the dialog another way leaves
                        // endtime as it was.
                        endtime = picker.getValue();
                        changeValidTime.setText("当天" + endtime + "小时内有效");
                        dialog.dismiss();
                    }
                });

            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_car_step3_btn_back:
                // Back returns the host activity to step 2.
                mActivity.setStep(2);
                break;
            case R.id.call_car_step3_btn_finish:
                submitInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_callcar_step3, container, false);
        // The cast fails with ClassCastException unless the host is a CallCarActivity.
        mActivity = (CallCarActivity) getActivity();
        // Runs after view and mActivity are set, because initView looks up views on view.
        initView();

        return view;
    }


    /*
     * 设置界面数据
     */
    public void setData() {

        // 起止点
        addrFromTextView.setText(mActivity.orderinfo.getOderinfo()
                .getFromAddr());
        addrToTextView.setText(mActivity.orderinfo.getOderinfo().getEndAddr());

        // 设置距离
        double distant = 0.0;
        try {
            // The stored distance is divided by 1000 for display in kilometres, so 2500 shows as
            // 2.5. Any exception while reading it, such as a null distance, leaves 0 and the text
            // shows as unknown.
            distant = mActivity.orderinfo.getOderinfo()
                    .getDistance().doubleValue();
            distant = distant / 1000;
        } catch (Exception e) {
        }
        if (distant > 0) {
            distantTextView.setText(distant + "公里");
        } else {
            distantTextView.setText("未知");
        }

        // 设置时间
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        // This local format shadows the field of the same name and uses the minute pattern.
        orderTimeTextView.setText(format.format(mActivity.orderinfo.getOderinfo().getAppointmentTime()));

        // 设置价格
        if (mActivity.orderinfo.getOderinfo().getPrice() != null) {
            // longValue drops the fraction, so a price of 120.7 shows as "120".
            orderPriceEditText.setText("" + mActivity.orderinfo.getOderinfo().getPrice().longValue());
        }
        // 事件
        prevStepButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        // 设置货物信息
        TextView goodTextView = (TextView) view.findViewById(R.id.call_car_img_step3_txt_good);
        int trucktype = mActivity.orderinfo.getRequire().getTruckType();
        // The goods line is built as truck type, goods name (or an unknown placeholder) and
        // weight, separated by commas.
        String goodString = carTypes[trucktype] + ",";
        String goodName = mActivity.orderinfo.getGoodsinfo().getName();
        if (StringUtils.isNotEmpty(goodName)) {
            goodString += goodName + ",";
        } else {
            goodString += "物品未知,";
        }
        Double weight = mActivity.orderinfo.getGoodsinfo().getWeight();
        // Weights above 1000 are shown in tonnes, so 2500 becomes 2.5; 1000 or less stays in
        // kilograms.
        if (weight.doubleValue() > 1000) {
            goodString += (weight.doubleValue() / 1000) + "吨";
        } else {
            goodString += weight + "公斤";
        }
        goodTextView.setText(goodString);
    }


    /**
     * Unlike setData, this also shows a toast with the reference cost and puts it in the hint. It
     * does nothing when the order has no price.
     */
    public void setPrice() {
        String price;
        if (mActivity.orderinfo.getOderinfo().getPrice() != null) {
            price = "" + mActivity.orderinfo.getOderinfo().getPrice().longValue();
            ToastUtils.showToastMessage("计算完成！参考费用：" + price, mActivity);
            orderPriceEditText.setText(price + "");
            orderPriceEditText.setHint("参考:" + price);
        }

    }


    /*
     * 上传订单信息
     */
    public void submitInfo() {

        // 设置价格
        String price = orderPriceEditText.getText().toString().trim();
        if (StringUtils.isNotEmpty(price)) {
            // Text that is no number, such as a lone point, is refused with a message. Empty text
            // leaves the earlier shipper price unchanged.
            try {
                mActivity.orderinfo.getOderinfo().setShipperPrice(Double.valueOf(price));
            } catch (NumberFormatException e) {
                ToastUtils.showToastMessage("请输入正确的价格", mActivity);
                return;
            }
        }
        // endtime starts at 12 and the picker yields only 1 to 24, so this branch runs on each
        // submit, setting the valid time to the appointment time plus endtime hours.
        if (endtime > 0) {
            String nowTime = format.format(mActivity.orderinfo.getOderinfo().getAppointmentTime());
            Date date = new Date(nowTime);
            date.setHours(date.getHours() + endtime);
            mActivity.orderinfo.getOderinfo().setValidTime(date);
        }
        // Price and valid time are already written into the order at this point, so cancelling the
        // dialog keeps them there.
        DialogBuilder builder = new DialogBuilder(this.getActivity());
        builder.setTitle("确认下单");
        builder.setMessage("是否确认下单？")
                .setPositiveButton("下单", new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Login is checked only when the user confirms. Without a login the user
                        // is sent to log in and nothing is submitted.
                        if (!UserUtils.checkLogin(mActivity)) {
                            ToastUtils.showToastMessage("您还未登录，请先登录", mActivity);
                            UserUtils.turnLogin(mActivity);
                            return;
                        }

                        SenderRequest request = new SenderRequest(mActivity);
                        // The whole orderinfo object, including the values set above, is
                        // serialized to JSON as the request body.
                        request.submitOrderInfo(
                                JSON.toJSONString(mActivity.orderinfo),
                                new RequestListenner() {

                                    @Override
                                    public void onSuccess(Object resaultObject) {
                                        ResResult result = (ResResult) resaultObject;
                                        // A result code of 0 means success; any other code shows
                                        // the server's error message instead.
                                        if (result.getResultCode() == 0) {

                                            ToastUtils
                                                    .showToastMessage(
                                                            "下单成功，请等候司机接单",
                                                            getActivity());
                                            // The host is reset and the order list refreshed
                                            // before the new order id is read from the response
                                            // data.
                                            mActivity.reSet();
                                            new OrderBusiness(mActivity).refreshOrderList();
                                            // The response data is parsed as PlaceOrderData to get
                                            // the id that the record page receives under
                                            // "order_id".
                                            PlaceOrderData placeOrderData = JSON.parseObject(result.getData().toString(), PlaceOrderData.class);

                                            Intent intent = new Intent();
                                            intent.setClass(mActivity,
                                                    RecordOrderContentActivity.class);
                                            intent.putExtra("order_id",
                                                    placeOrderData.getOrderId());
                                            startActivity(intent);

                                        } else {
                                            ToastUtils.showToastMessage(
                                                    "下单失败:"
                                                            + result.getErrMessage(),
                                                    mActivity);
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode) {
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", null).show();
    }
}
