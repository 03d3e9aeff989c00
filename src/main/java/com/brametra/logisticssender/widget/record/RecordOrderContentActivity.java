/*
 * Shows one shipper order, identified by the "order_id" intent extra, as a header of times, price
 * and status above three tabbed fragments, and runs the actions that depend on the order's status.
 * Data comes first from the cache under "OrderData" plus the order id, then from a getOrderDetail
 * request whose parsed result is written back to that key. Every load path ends in onDataRefresh,
 * which redraws the header through setViews and asks each fragment to refresh. While the activity
 * is resumed, a handler re-reads that cache entry every 10 seconds. The header's action button
 * opens a delivery confirmation or an evaluation dialog; each calls the server and then reloads
 * the order.
 */
package com.brametra.logisticssender.widget.record;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.DialogUtil;
import com.brametra.logistics.base.utils.DialogUtil.DialogBuilder;
import com.brametra.logistics.base.utils.LoadingAnimationUtils;
import com.brametra.logistics.base.utils.ShareUtils;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.business.OrderStatus;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.orderdetail.AcceptDriverEntity;
import com.brametra.logisticssender.comm.entity.orderdetail.OrderDetailData;
import com.brametra.logisticssender.comm.entity.orderdetail.OrderInfoEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.widget.record.fragments.InquiryFragment;
import com.brametra.logisticssender.widget.record.fragments.LogisticsFragment;
import com.brametra.logisticssender.widget.record.fragments.OrderDetailFragment;

import java.text.SimpleDateFormat;

public class RecordOrderContentActivity extends ReturnBarActivity {
    View mOrderInfo;
    private TextView price;
    RadioGroup mCloneTabs;
    ScrollView mScrollContent;
    /**
     * Set in setViews to the first accepted driver whose status is 0; the call button dials this
     * driver and does nothing while it is null. A later refresh that finds no such driver leaves
     * the earlier value in place.
     */
    AcceptDriverEntity entrustedDriver;
    /**
     * Each tab exists twice: once in the main row and once as a copy inside mCloneTabs, which
     * appears after the header scrolls out of view. A tab and its copy share one listener, so they
     * stay checked together.
     */
    RadioButton logisticsRB, detailRB, inquiryRB, logisticsCloneRB, detailCloneRB, inquiryCloneRB;
    OrderDetailFragment mOrderDetailFragment;
    InquiryFragment mInquiryFragment;
    LogisticsFragment mLogisticsFragment;
    /**
     * Last order snapshot, from the cache or the server. setViews and setPriceAfterEntrust read it
     * without a null check, so they run only after it has been set.
     */
    OrderDetailData mOrderData;
    /**
     * Order id from the intent; it is also the suffix of the cache key "OrderData" + orderId used
     * by the first load, the refresh task and reqOrderData.
     */
    String orderId;
    private ImageButton opOrder;
    private TextView appointTime, timeLeft, orderNumber,status;
    private ImageButton callDriver;
    private ImageButton changeFreight;
    private TextView shareBtn;
    CacheUtils cache;
    private View btnsContainer;


    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public int getTitleNameRes() {
        return R.string.order_detail_text;
    }


    /**
     * Reads only the cache, not the server, so it shows whatever reqOrderData last stored for this
     * order; when the entry is missing the views stay unchanged.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            mOrderData = cache.getAsObject("OrderData" + orderId, OrderDetailData.class);
            if (null != mOrderData) {
                onDataRefresh();
            }
            // The task reposts itself, so one run starts an endless 10 s loop that only
            // removeCallbacks in stopRefreshTask ends.
            refreshHandler.postDelayed(this, mRefreshInterval);
        }
    };
    Handler refreshHandler = new Handler();
    /**
     * Refresh period in milliseconds (10000 = 10 s).
     */
    private final int mRefreshInterval = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // orderId must be read before initViews, which builds the cache key and the request from
        // it.
        orderId = getIntent().getStringExtra("order_id");
        cache = CacheUtils.get(this);
        // Runs before initViews creates new fragment instances and the tab setup adds them.
        removeRestoredFragments();
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the loop here keeps the handler from redrawing views while the activity is not
        // in the foreground.
        stopRefreshTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first pass runs at once on the main thread, so the cached order is redrawn on every
        // return to the screen before the 10 s cadence starts.
        startRefreshTask();
    }

    private void initViews() {
        // The fragments must exist before initTabs, because checking the inquiry tab there shows
        // mInquiryFragment immediately.
        mOrderDetailFragment = new OrderDetailFragment();
        mInquiryFragment = new InquiryFragment();
        mLogisticsFragment = new LogisticsFragment();
        initTabs();
        appointTime = (TextView) findViewById(R.id.appoint_time);
        timeLeft = (TextView) findViewById(R.id.time_left);
        orderNumber = (TextView) findViewById(R.id.order_number);
        price = (TextView) findViewById(R.id.price);
        status = (TextView) findViewById(R.id.status);
        btnsContainer = findViewById(R.id.btns_container);
        changeFreight = (ImageButton) findViewById(R.id.change_freight);
        callDriver = (ImageButton) findViewById(R.id.call_driver);
        opOrder = (ImageButton) findViewById(R.id.op_order);
        // Adds the share action to the title bar; its click handler is attached later in setViews,
        // once order data exists.
        shareBtn = super.addMenuItem("转发", null);
        // Cached data, if any, is drawn at once, so the screen is filled while the network request
        // below is still running.
        mOrderData = CacheUtils.get(this).getAsObject("OrderData" + orderId, OrderDetailData.class);
        if (null != mOrderData) {
            onDataRefresh();
        }
        // Fresh data is fetched with the loading animation even when a cached copy was already
        // shown.
        reqOrderData(true);
    }

    /**
     * Requires mOrderData to be non-null; each caller either checks it or has just assigned it.
     * Header views are redrawn first, then each fragment is refreshed.
     */
    final void onDataRefresh() {
        setViews();
        mOrderDetailFragment.refreshData();
        mInquiryFragment.refreshData();
        mLogisticsFragment.refreshData();
    }

    private void setPriceAfterEntrust() {
        OrderInfoEntity orderInfo = mOrderData.getOrderInfo();
        // Freight after a driver is entrusted is the sum of six fee parts. For example, base
        // 100.5, timeout 0, handling 20, parking 5, road 10 and other 3.7 give 139.2, shown as 139
        // because longValue drops the fraction.
        double temp = orderInfo.getBaseFee() + orderInfo.getTimeoutFee() + orderInfo.getHandingFee() + orderInfo.getParkingFee() + orderInfo.getRoadFee();
        Double priceValue = temp + orderInfo.getOtherFee();
        price.setText("运费  " + String.valueOf(priceValue.longValue()));
    }

    private void setViews() {
        final OrderInfoEntity orderInfo = mOrderData.getOrderInfo();
        // Listeners are reattached on each refresh, so they capture the current orderInfo rather
        // than the one from the first draw.
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text holds origin, destination, order id and the status description
                // taken from OrderStatus.
                String shareInfo = String.format("从%s发往%s的运单%s，当前状态为%s", orderInfo.getFromAddr(), orderInfo.getEndAddr(),
                        orderInfo.getOrderId(), OrderStatus.getDscrpByStatus(orderInfo.getStatus()));
                ShareUtils.shareInfo(RecordOrderContentActivity.this, "运单动态", shareInfo);
            }
        });
        // The pattern has a literal prefix followed by the appointment's month, day, hour and
        // minute.
        SimpleDateFormat sdf = new SimpleDateFormat("预约 MM月dd日HH:mm");
        appointTime.setText(sdf.format(orderInfo.getAppointmentTime()));
        orderNumber.setText(orderInfo.getOrderId());
        // Passes the shipper price and all six fee parts to ChangePriceActivity, reading
        // mOrderData at click time rather than the captured orderInfo.
        changeFreight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(RecordOrderContentActivity.this, ChangePriceActivity.class);
                intent.putExtra("shipperPrice", mOrderData.getOrderInfo().getShipperPrice());
                intent.putExtra("orderID", mOrderData.getOrderInfo().getOrderId());
                intent.putExtra("status", mOrderData.getOrderInfo().getStatus());


                intent.putExtra("baseFee", mOrderData.getOrderInfo().getBaseFee());
                intent.putExtra("handingFee", mOrderData.getOrderInfo().getHandingFee());
                intent.putExtra("parkingFee", mOrderData.getOrderInfo().getParkingFee());
                intent.putExtra("roadFee", mOrderData.getOrderInfo().getRoadFee());
                intent.putExtra("timeoutFee", mOrderData.getOrderInfo().getTimeoutFee());
                intent.putExtra("otherFee", mOrderData.getOrderInfo().getOtherFee());
                startActivity(intent);
            }
        });
        // Picks the first accepted driver with status 0 and also stores it on this activity's
        // intent under "EntrustedDriver", where code that holds the intent can read it.
        for (AcceptDriverEntity ade : mOrderData.getAcceptDriver()) {
            if (ade.getStatus() == 0) {
                entrustedDriver = ade;
                getIntent().putExtra("EntrustedDriver", entrustedDriver);
                break;
            }
        }
        callDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no entrusted driver the click is ignored; otherwise it dials the driver's
                // mobile number through a tel: URI with ACTION_CALL.
                if (entrustedDriver != null) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(String.format("tel:%s", entrustedDriver.getMobile())));
                    startActivity(intent);
                }
            }
        });
        // These are reset to visible on every pass because the cancelled, expired and unknown
        // cases hide them; without this reset, a later status change would leave them hidden.
        btnsContainer.setVisibility(View.VISIBLE);
        opOrder.setVisibility(View.VISIBLE);
        View.OnClickListener evaListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEvaDialog();
            }
        };
        // Used only for status 4: asks for confirmation, then sends confirmDeliver and reloads the
        // order when the result code is 0.
        View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("确认收货方已经收到您发出的货物？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SenderRequest(RecordOrderContentActivity.this).confirmDeliver(orderId, new RequestListenner() {

                            @Override
                            public void onSuccess(Object res) {
                                ResResult response = (ResResult) res;
                                if (response.getResultCode() == 0) {
                                    // Reloads with the loading animation so the header moves on to
                                    // the next status.
                                    reqOrderData(true);
                                    ToastUtils.showToastMessage(String.format("您已更改运单：%s为已收货状态", orderId), RecordOrderContentActivity.this);
                                } else {
                                    ToastUtils.showToastMessage(String.format("您的运单：%s确认收货失败，失败原因：%s", orderId, response.getErrMessage()), RecordOrderContentActivity.this);
                                }
                            }

                            @Override
                            public void onFailure(int status) {
                                ToastUtils.showToastMessage(String.format("您的运单：%s确认收货失败", orderId), RecordOrderContentActivity.this);
                            }
                        });
                    }
                });
            }
        };
        // Default label for timeLeft; status 0 replaces the prefix, and several statuses hide the
        // view.
        timeLeft.setVisibility(View.VISIBLE);
        timeLeft.setText("计时" + orderInfo.getSurplusTime());
        // Each branch sets the price text, the status text, the action image and listener, and
        // which of the change-freight and call buttons are shown. Statuses 0, -1 and 8 and the
        // default case show the shipper's offered price; 1 to 7 show the fee sum from
        // setPriceAfterEntrust.
        switch (orderInfo.getStatus()) {
            case 0://等待接单
                timeLeft.setText("剩余" + orderInfo.getSurplusTime());
                price.setText("货主出价  " + String.valueOf(orderInfo.getShipperPrice().longValue()));
                status .setText("等待司机接单");
                callDriver.setVisibility(View.INVISIBLE);
                changeFreight.setVisibility(View.VISIBLE);
                opOrder.setImageResource(R.drawable.btn_waiting_accept);
                // Clearing the listener drops any confirm or evaluate handler left on the same
                // button by an earlier status.
                opOrder.setOnClickListener(null);
                break;
            case -1://运单已经取消
                timeLeft.setVisibility(View.GONE);
                price.setText("货主出价  " + String.valueOf(orderInfo.getShipperPrice().longValue()));
                status.setText("运单已取消");
                // Cancelled orders hide the whole button row, so the action button's image and
                // listener are left as they were.
                btnsContainer.setVisibility(View.GONE);
                break;
            case 1://运单结束
                timeLeft.setVisibility(View.GONE);
                 setPriceAfterEntrust();
                status.setText("已结束");
                opOrder.setOnClickListener(null);
                opOrder.setImageResource(R.drawable.btn_finish);
                changeFreight.setVisibility(View.INVISIBLE);
                callDriver.setVisibility(View.INVISIBLE);
                break;
            case 2://等待上门接货
                 setPriceAfterEntrust();
                status.setText("正在等待司机上门接货");
                opOrder.setOnClickListener(null);
                opOrder.setImageResource(R.drawable.btn_waiting_load);
                changeFreight.setVisibility(View.INVISIBLE);
                callDriver.setVisibility(View.VISIBLE);
                break;
            case 3://等待司机送货
                 setPriceAfterEntrust();
                status.setText("正在等待司机将货物送达");
                opOrder.setOnClickListener(null);
                opOrder.setImageResource(R.drawable.btn_waiting_deliver);
                changeFreight.setVisibility(View.INVISIBLE);
                callDriver.setVisibility(View.VISIBLE);
                break;
            case 4://已送达待确认
                 setPriceAfterEntrust();
                status.setText("您委托的司机已将货物送达，正在等待您对此进行确认");
                opOrder.setOnClickListener(confirmListener);
                opOrder.setImageResource(R.drawable.btn_confirm_deliver);
                changeFreight.setVisibility(View.INVISIBLE);
                callDriver.setVisibility(View.VISIBLE);
                break;
            // Statuses 5 and 6 are handled the same way: the action button opens the evaluation
            // dialog.
            case 5:
                timeLeft.setVisibility(View.GONE);
                 setPriceAfterEntrust();
                status.setText("等待您的评价");
                opOrder.setImageResource(R.drawable.btn_eva);
                opOrder.setOnClickListener(evaListener);
                changeFreight.setVisibility(View.INVISIBLE);
                callDriver.setVisibility(View.INVISIBLE);
                break;
            case 6:
                timeLeft.setVisibility(View.GONE);
                 setPriceAfterEntrust();
                status.setText("等待您的评价");
                opOrder.setImageResource(R.drawable.btn_eva);
                opOrder.setOnClickListener(evaListener);
                changeFreight.setVisibility(View.INVISIBLE);
                callDriver.setVisibility(View.INVISIBLE);
                break;
            case 7:
                timeLeft.setVisibility(View.GONE);
                 setPriceAfterEntrust();
                status.setText("等待司机的评价 ");
                opOrder.setOnClickListener(null);
                opOrder.setImageResource(R.drawable.btn_finish);
                changeFreight.setVisibility(View.INVISIBLE);
                callDriver.setVisibility(View.INVISIBLE);
                break;
            case 8://运单过期
                timeLeft.setVisibility(View.GONE);
                price.setText("货主出价  " + String.valueOf(orderInfo.getShipperPrice().longValue()));
                status.setText("运单已过期");
                btnsContainer.setVisibility(View.GONE);
                break;
            default:
                timeLeft.setVisibility(View.GONE);
                // Unknown statuses show the offered price with a unit suffix and hide all buttons.
                price.setText("运费" + String.valueOf(orderInfo.getShipperPrice().longValue()) + "元");
                status.setText("未知状态");
                btnsContainer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The given listener is attached to the positive button; the builder decides how the dialog is
     * dismissed.
     */
    private void showDialog(String message, View.OnClickListener confirmListener) {
        final DialogUtil.DialogBuilder builder = new DialogBuilder(this);
        builder.setMessage(message);
        builder.setPositiveButton("确认", confirmListener);
        builder.show();
    }

    final void showEvaDialog() {
        DialogUtil.DialogBuilder builder = new DialogBuilder(this);
        View content = getLayoutInflater().inflate(R.layout.dialog_evaluate, null);
        builder.setView(content);
        final DialogUtil.LogisticsDialog mDialog = builder.create();
        RadioGroup group = (RadioGroup) content.findViewById(R.id.group);
        // A one-element array lets the anonymous listener update the score while the local
        // reference stays final.
        final int[] mScoreArray = new int[1];
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.level5:
                        mScoreArray[0] = 5;
                        break;
                    case R.id.level3:
                        mScoreArray[0] = 3;
                        break;
                    case R.id.level1:
                        mScoreArray[0] = 1;
                        break;
                    case R.id.level2:
                        mScoreArray[0] = 2;
                        break;
                    case R.id.level4:
                        mScoreArray[0] = 4;
                        break;
                }
            }
        });
        // Set directly as well as through check(), since the listener fires only when the checked
        // id actually changes.
        mScoreArray[0] = 5;
        group.check(R.id.level5);
        final EditText text = (EditText) content.findViewById(R.id.evaluation);
        // Submits the current text and score; the order id comes from the intent extra, the same
        // value as orderId.
        content.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                new SenderRequest(RecordOrderContentActivity.this).sendEvaluation(getIntent().getStringExtra("order_id"), text.getText().toString(), mScoreArray[0], new RequestListenner() {
                    @Override
                    public void onSuccess(Object res) {
                        ResResult response = (ResResult) res;
                        if (response.getResultCode() == 0) {
                            ToastUtils.showToastMessage("评价成功", RecordOrderContentActivity.this);
                            reqOrderData(true);
                        } else {
                            ToastUtils.showToastMessage("评价失败:" + response.getErrMessage(), RecordOrderContentActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(int err) {
                        ToastUtils.showToastMessage("评价失败", RecordOrderContentActivity.this);
                    }
                });
                // The dialog closes right after the request starts, before any response arrives;
                // the result is reported only by toast.
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * A fragment is added to fragment_container the first time and only shown afterwards, so each
     * tab keeps a single instance with its state.
     */
    final void showFragment(Fragment f, FragmentTransaction ft) {
        if (f.isAdded()) {
            ft.show(f);
        } else {
            ft.add(R.id.fragment_container, f);
        }
    }

    /**
     * A fragment that was never added has nothing to hide, so it is skipped.
     */
    final void hideFragment(Fragment f, FragmentTransaction ft) {
        if (f.isAdded()) {
            ft.hide(f);
        }
    }

    private void initTabs() {
        mCloneTabs = (RadioGroup) findViewById(R.id.tabs_clone);
        // Tab toggles.
        CompoundButton.OnCheckedChangeListener detailListener = new CompoundButton.OnCheckedChangeListener() {
            // Guards against re-entry: setting the twin button's checked state calls this same
            // listener again, and the flag makes that nested call reset the flag and return.
            private boolean done = false;

            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // For example, checking the clone tab sets done to true, then
                // detailRB.setChecked(true) re-enters and sets it back to false, and the fragment
                // is shown in one transaction.
                if (done) {
                    done = false;
                    return;
                }
                done = true;

                // Each toggle uses one transaction: a checked tab shows its fragment and an
                // unchecked tab hides it.
                FragmentTransaction ft = getSupportFragmentManager()
                        .beginTransaction();
                if (isChecked) {
                    detailRB.setChecked(true);
                    detailCloneRB.setChecked(true);
                    showFragment(mOrderDetailFragment, ft);
                } else {
                    detailRB.setChecked(false);
                    detailCloneRB.setChecked(false);
                    hideFragment(mOrderDetailFragment, ft);
                }
                ft.commit();
            }
        };
        // Same mirroring and re-entry guard as detailListener, applied to the inquiry tab.
        CompoundButton.OnCheckedChangeListener inquiryListener = new CompoundButton.OnCheckedChangeListener() {
            private boolean done = false;

            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (done) {
                    done = false;
                    return;
                }
                done = true;

                FragmentTransaction ft = getSupportFragmentManager()
                        .beginTransaction();
                if (isChecked) {
                    inquiryRB.setChecked(true);
                    inquiryCloneRB.setChecked(true);
                    showFragment(mInquiryFragment, ft);
                } else {
                    inquiryRB.setChecked(false);
                    inquiryCloneRB.setChecked(false);
                    hideFragment(mInquiryFragment, ft);
                }
                ft.commit();
            }
        };
        // Same mirroring and re-entry guard as detailListener, applied to the logistics tab.
        CompoundButton.OnCheckedChangeListener logisticsListener = new CompoundButton.OnCheckedChangeListener() {
            private boolean done = false;

            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (done) {
                    done = false;
                    return;
                }
                done = true;

                FragmentTransaction ft = getSupportFragmentManager()
                        .beginTransaction();
                if (isChecked) {
                    logisticsRB.setChecked(true);
                    logisticsCloneRB.setChecked(true);
                    showFragment(mLogisticsFragment, ft);
                } else {
                    logisticsRB.setChecked(false);
                    logisticsCloneRB.setChecked(false);
                    hideFragment(mLogisticsFragment, ft);
                }
                ft.commit();
            }
        };

        detailRB = (RadioButton) findViewById(R.id.detail);
        detailRB.setOnCheckedChangeListener(detailListener);
        inquiryRB = (RadioButton) findViewById(R.id.inquiry);
        inquiryRB.setOnCheckedChangeListener(inquiryListener);
        logisticsRB = (RadioButton) findViewById(R.id.logistics);
        logisticsRB.setOnCheckedChangeListener(logisticsListener);

        detailCloneRB = (RadioButton) findViewById(R.id.detail_clone);
        detailCloneRB.setOnCheckedChangeListener(detailListener);
        inquiryCloneRB = (RadioButton) findViewById(R.id.inquiry_clone);
        inquiryCloneRB.setOnCheckedChangeListener(inquiryListener);
        logisticsCloneRB = (RadioButton) findViewById(R.id.logistics_clone);
        logisticsCloneRB.setOnCheckedChangeListener(logisticsListener);

        // Selects the inquiry tab at start, which runs inquiryListener, shows mInquiryFragment and
        // checks its clone too.
        inquiryRB.setChecked(true);

        mScrollContent = (ScrollView) findViewById(R.id.scroll);
        mOrderInfo = findViewById(R.id.order_info);
        // Clone tabs appear once the scroll offset reaches the order-info header's height. With a
        // 400 px header, scrollY 399 hides them and scrollY 400 shows them.
        mScrollContent.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int height = mOrderInfo.getMeasuredHeight();
                if (mScrollContent.getScrollY() < height) {
                    mCloneTabs.setVisibility(View.GONE);
                } else {
                    mCloneTabs.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void startRefreshTask() {
        // Runs the task directly instead of posting it, so the first pass is synchronous and the
        // task then schedules itself.
        refreshTask.run();
    }

    private void stopRefreshTask() {
        // Removing pending posts ends the loop, because each run only reschedules after it has
        // run.
        refreshHandler.removeCallbacks(refreshTask);
    }

    /**
     * With showAnim false, no animation is created and neither callback touches one.
     */
    public void reqOrderData(boolean showAnim) {
        LoadingAnimationUtils animUtils = null;
        if (showAnim) {
            animUtils = new LoadingAnimationUtils(this);
            animUtils.showLoadingAnimation();
        }
        // Final copies for use inside the anonymous listener below.
        final boolean showAnimTemp = showAnim;
        final LoadingAnimationUtils animUtilsTemp = animUtils;
        new SenderRequest(this).getOrderDetail(orderId, new RequestListenner() {

            @Override
            public void onFailure(int err) {
                if (showAnimTemp) {
                    animUtilsTemp.hideLoadingAnimation();
                }
                ToastUtils.showToastMessage("访问失败", RecordOrderContentActivity.this);
            }

            @Override
            public void onSuccess(Object res) {
                if (showAnimTemp) {
                    animUtilsTemp.hideLoadingAnimation();
                }
                ResResult response = (ResResult) res;
                // Only result code 0 counts as success; the data field is turned into text and
                // parsed by fastjson into OrderDetailData.
                if (response.getResultCode() == 0) {
                    mOrderData = JSON.parseObject(response.getData().toString(), OrderDetailData.class);
                    // Writing to the cache lets the refresh task pick up this version on its next
                    // pass.
                    cache.put("OrderData" + orderId, mOrderData);
                    onDataRefresh();
                } else {
                    // Any other result code goes through the same failure path and toast as a
                    // network error.
                    onFailure(0);
                }

            }
        });

    }


}
