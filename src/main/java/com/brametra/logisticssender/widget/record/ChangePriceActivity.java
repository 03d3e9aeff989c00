/*
 * Lets the shipper view an order's fee total and submit a replacement price. onCreate reads the
 * order id, status and six fee parts from the launching Intent, and initViews shows their sum and
 * wires the two buttons. The price-detail button opens a dialog that itemizes each fee. The submit
 * button parses the entered price, asks for confirmation, then sends it with the remark through
 * SenderRequest.changePrice. On a zero result code, the cached OrderDetailData for the order is
 * rewritten with the new price before the screen closes. A status above zero hides the editing and
 * remark sections, leaving only the display.
 */
package com.brametra.logisticssender.widget.record;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.DialogUtil.DialogBuilder;
import com.brametra.logistics.base.utils.DialogUtil.LogisticsDialog;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.orderdetail.OrderDetailData;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 类名称：ChangePriceActivity
 */
public class ChangePriceActivity extends ReturnBarActivity implements OnClickListener {
    /**
     * 原价格，新价格
     */
    Double old_price, new_price;
    EditText newPrice, otherExp;
    /**
     * Order id sent with the price change; filled from the "orderID" extra, which is the same
     * extra the success callback uses to build its cache key.
     */
    String orderId;
    /**
     * 当前activity
     */
    Activity mActivity;

    /**
     * Any value greater than zero hides the price editing and remark layouts in initViews; the
     * default of 0 keeps them visible.
     */
    int status;
    /**
     * Fee parts summed for the displayed total and itemized in the detail dialog; they are boxed
     * Doubles, so they must be filled before initViews unboxes them.
     */
    Double baseFee, handingFee, parkingFee, roadFee, timeoutFee, otherFee;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_change_price;
    }

    @Override
    public int getTitleNameRes() {
        return R.string.change_price;
    }

    private void initViews() {
        TextView oldPrice = (TextView) findViewById(R.id.price);
        TextView price_detail = (TextView) findViewById(R.id.price_detail);
        newPrice = (EditText) findViewById(R.id.new_price);
        TextView requestServer = (TextView) findViewById(R.id.submit_new_price);
        otherExp = (EditText) findViewById(R.id.other_exp);
        // The cast to long drops the fraction of the summed fees, e.g. 100.5 + 20.7 + 0 + 0 + 0 +
        // 0 = 121.2 is shown as "121".
        oldPrice.setText(String.valueOf((long) (baseFee + handingFee + parkingFee + roadFee + timeoutFee + otherFee)));
        price_detail.setOnClickListener(this);
        requestServer.setOnClickListener(this);
        // For orders whose status is past zero, the price can only be viewed, not changed.
        if (status > 0) {
            findViewById(R.id.layout_change_price).setVisibility(View.GONE);
            findViewById(R.id.layout_other).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.submit_new_price:
                setNewPrice();
                break;
            case R.id.price_detail:
                showPriceDetail();
                break;
        }
    }

    /**
     * Validates the typed price before any request: empty text stops with a toast, and text that
     * Double.valueOf rejects stops with a different toast, so the confirmation dialog only opens
     * with a parsed new_price.
     */
    private void setNewPrice() {
        String _newPrice = newPrice.getText().toString().trim();
        final String remark = otherExp.getText().toString().trim();
        if (StringUtils.isEmpty(_newPrice)) {
            ToastUtils.showToastMessage("请输入新价格", mActivity);
            return;
        } else {
            try {
                // Double.valueOf also accepts forms such as "1e3", which becomes 1000.0.
                new_price = Double.valueOf(_newPrice);
            } catch (Exception e) {
                ToastUtils.showToastMessage("请输入正确的价格", mActivity);
                return;
            }
        }
        DialogBuilder builder = new DialogBuilder(mActivity);
        builder.setTitle("修改出价");
        // The message quotes the trimmed text as typed, so "0100" appears as "0100" while the
        // value sent is 100.0.
        builder.setMessage("是否修改出价为" + _newPrice + "？")
                .setPositiveButton("修改", new OnClickListener() {

                    // The network call runs only after the positive button; cancelling leaves the
                    // order and the cache untouched.
                    @Override
                    public void onClick(View arg0) {
                        (new SenderRequest(mActivity))
                                .changePrice(orderId, new_price, remark, new RequestListenner() {

                                    @Override
                                    public void onFailure(int errorCode) {
                                        ToastUtils.showToastMessage("运价修改失败，请稍后重试", mActivity);
                                    }

                                    @Override
                                    public void onSuccess(Object data) {
                                        // A result code of 0 counts as success; any other code
                                        // shows the server's error message and keeps the screen
                                        // open.
                                        ResResult result = (ResResult) data;
                                        if (result.getResultCode() == 0) {
                                            ToastUtils.showToastMessage("运价修改成功", mActivity);
                                            // The cache key is "OrderData" followed by the order
                                            // id, e.g. "OrderData" + "A12" gives "OrderData A12"
                                            // without the space.
                                            String _oId = getIntent().getStringExtra("orderID");
                                            CacheUtils cu = CacheUtils.get(mActivity);
                                            OrderDetailData od = cu.getAsObject("OrderData" + _oId , OrderDetailData.class);
                                            // The new price is written into both the shipper price
                                            // and the base fee, so later reads of this cache entry
                                            // reflect the change.
                                            od.getOrderInfo().setShipperPrice(new_price);
                                            od.getOrderInfo().setBaseFee(new_price);
                                            cu.put("OrderData" + _oId , od);
                                            finish();

                                        } else {
                                            ToastUtils.showToastMessage("运价修改失败:"+result.getErrMessage(), mActivity);
                                        }
                                    }
                                });
                    }
                }).setNegativeButton("取消", null).show();

    }

    /**
     * The dialog is shown first and filled afterwards; the text views belong to the inflated
     * layout, so setting their text after show still updates what is displayed.
     */
    private void showPriceDetail() {
        DialogBuilder builder = new DialogBuilder(mActivity);
        View priceDetail = getLayoutInflater().inflate(R.layout.dialog_price_detail, null);
        builder.setView(priceDetail);
        final LogisticsDialog dialog = builder.create();
        dialog.show();
        TextView base_charge = (TextView) priceDetail.findViewById(R.id.base_charge);
        TextView total_charge = (TextView) priceDetail.findViewById(R.id.total_charge);
        TextView confirm = (TextView) priceDetail.findViewById(R.id.confirm);
        TextView loading_unloading_charge = (TextView) priceDetail.findViewById(R.id.loading_unloading_charge);
        TextView park_charge = (TextView) priceDetail.findViewById(R.id.park_charge);
        TextView road_charge = (TextView) priceDetail.findViewById(R.id.road_charge);
        TextView over_time_charge = (TextView) priceDetail.findViewById(R.id.over_time_charge);
        TextView other_charge = (TextView) priceDetail.findViewById(R.id.other_charge);
        // Each fee is truncated with longValue and given the 元 unit suffix.
        base_charge.setText(baseFee.longValue() + "元");
        loading_unloading_charge.setText(handingFee.longValue() + "元");
        park_charge.setText(parkingFee.longValue() + "元");
        road_charge.setText(roadFee.longValue() + "元");
        over_time_charge.setText(timeoutFee.longValue() + "元");
        other_charge.setText(otherFee.longValue() + "元");
        // The total truncates the sum, not the parts, so fees of 0.6 and 0.6 show as 0 and 0 but
        // total 1; it carries no unit suffix, matching initViews.
        total_charge.setText(String.valueOf((long) (baseFee + handingFee + parkingFee + roadFee + timeoutFee + otherFee)));
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every numeric extra falls back to 0 when the launching Intent omits it.
        old_price = getIntent().getDoubleExtra("shipperPrice", 0);
        orderId = getIntent().getStringExtra("orderID");
        status = getIntent().getIntExtra("status", 0);
        baseFee = getIntent().getDoubleExtra("baseFee", 0);
        handingFee = getIntent().getDoubleExtra("handingFee", 0);
        parkingFee = getIntent().getDoubleExtra("parkingFee", 0);
        roadFee = getIntent().getDoubleExtra("roadFee", 0);
        timeoutFee = getIntent().getDoubleExtra("timeoutFee", 0);
        otherFee = getIntent().getDoubleExtra("otherFee", 0);
        // initViews must run after the fees are read, since it unboxes and sums them.
        initViews();
        // mActivity is only read inside click handlers, which run after onCreate returns, so
        // assigning it after initViews is enough.
        mActivity = this;
    }
}
