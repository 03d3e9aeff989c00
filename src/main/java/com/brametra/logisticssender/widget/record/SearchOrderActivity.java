/*
 * Lets the user search orders by order number, start address, end address and an appointment time,
 * and opens the detail screen for a tapped result. The Find menu item copies the text fields into
 * the shared searchCondition, sends page 1 with 10 results per page, and hands the returned list
 * to the adapter. The time is picked in a dialog with four pickers. The month picker has three
 * entries starting at serverTime's month, which is the time the activity was created. Picker
 * indices are kept in the value_ fields, so a reopened dialog starts at the last confirmed choice,
 * and each confirm writes the new time into searchCondition and into the date label.
 */
package com.brametra.logisticssender.widget.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.DialogUtil;
import com.brametra.logistics.base.utils.TimeConvert;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.adapter.SearchedOrderListAdapter;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.order.SearchedOrderEntity;
import com.brametra.logisticssender.comm.entity.order.SearchedOrderListData;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.comm.vo.OrderSearchVO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.simonvt.numberpicker.NumberPicker;

public class SearchOrderActivity extends ReturnBarActivity {
    Activity mActivity = this;

    SearchedOrderListAdapter mAdapter;

    OrderSearchVO searchCondition = new OrderSearchVO();

    /**
     * Labels for the three selectable months, filled by initMonth.
     */
    private String[] months = new String[3];
    String[] days;

    /**
     * serverTime is the base for every month and day offset. selectTime is the first day of the
     * month the month picker currently shows.
     */
    Date serverTime = new Date();
    Date selectTime = new Date();

    /**
     * A value of -1 means nothing has been confirmed yet, and setTime then replaces it with a
     * default. Otherwise it holds the picker index, not a calendar value.
     */
    int value_month = -1;
    int value_day = -1;
    int value_hour = -1;
    int value_min = -1;

    private LinearLayout orderDateBar;
    TextView orderDate;

    EditText orderNumber;
    EditText orderStartAddr;
    EditText orderEndAddr;

    private ListView searchOrdersList;

    /**
     * In serverTime's month the days start at today, so past days can't be picked. For example, in
     * a 30-day month on day 28 there are 30 - 28 + 1 = 3 labels: 28, 29 and 30. Other months list
     * every day from 1.
     */
    final void initDays() {
        // 先算出逻辑年月.
        Calendar time = Calendar.getInstance();
        // Date.getYear counts years from 1900, and day 1 gives the month whose length
        // getActualMaximum returns.
        time.set(selectTime.getYear() + 1900, selectTime.getMonth(), 1);
        Log.e("", "日历时间：" + time.toString());
        // 计算给定的时间对应的月份的实际天数.
        int real = time.getActualMaximum(Calendar.DATE);
        // Only the month numbers are compared. Within the three selectable months this matches
        // only at index 0.
        if (selectTime.getMonth() == serverTime.getMonth()) {
            days = new String[real - serverTime.getDate() + 1];
            for (int i = 0; i < real - serverTime.getDate() + 1; i++) {
                days[i] = (serverTime.getDate() + i) + "日";
            }
        } else {
            days = new String[real];
            for (int i = 0; i < real; i++) {
                days[i] = (i + 1) + "日";
            }
        }
    }

    /**
     * getMonth is zero-based, so +1 gives the calendar month, and a result of 0 after % 12 means
     * December. For example, if serverTime is in November (getMonth 10), the labels are 11, 12 and
     * 1.
     */
    private void initMonth() {
        int month_min = serverTime.getMonth();
        int mm[] = new int[3];
        for (int i = 0; i < mm.length; i++) {
            mm[i] = (month_min + 1 + i) % 12;
            if (mm[i] == 0) {
                months[i] = 12 + "月";
            } else {

                months[i] = mm[i] + "月";
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_orders;
    }

    @Override
    public int getTitleNameRes() {
        return R.string.app_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        orderDateBar = (LinearLayout) findViewById(R.id.search_date);
        orderDate = (TextView) findViewById(R.id.order_date);
        orderNumber = (EditText) findViewById(R.id.order_number);
        orderStartAddr = (EditText) findViewById(R.id.order_start_addr);
        orderEndAddr = (EditText) findViewById(R.id.order_end_addr);
        searchOrdersList = (ListView) findViewById(R.id.search_result);

        mAdapter = new SearchedOrderListAdapter(this);
        searchOrdersList.setAdapter(mAdapter);
        searchOrdersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchedOrderEntity order = (SearchedOrderEntity) parent.getItemAtPosition(position);
                startActivity(new Intent(mActivity, RecordOrderContentActivity.class).putExtra("order_id", order.getOrderId()));
            }
        });

        // Until a time is confirmed in the dialog, searches use the current time.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        orderDate.setText(format.format(date));
        searchCondition.setAppointmentTime(date);

        orderDateBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTime();
            }
        });

        addMenuItem("查找", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same searchCondition object is reused, so each search keeps the time last
                // confirmed in the dialog and always starts again at page 1.
                searchCondition.setPageNo(1);
                searchCondition.setPageSize(10);
                searchCondition.setOrderId(orderNumber.getText().toString());
                searchCondition.setEndAddr(orderEndAddr.getText().toString());
                searchCondition.setFromAddr(orderStartAddr.getText().toString());
                new SenderRequest(mActivity).searchOrder(searchCondition, new RequestListenner() {
                    @Override
                    public void onFailure(int msgID) {
                        ToastUtils.showToastMessage("查询失败", mActivity);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        ResResult res = (ResResult) obj;
                        if (res.getResultCode() == 0) {
                            SearchedOrderListData data = JSON.parseObject(res.getData().toString(), SearchedOrderListData.class);
                            // The new list replaces the one on screen.
                            mAdapter.refreshData(data.getOrderList());
                        } else {
                            ToastUtils.showToastMessage("查询失败:" + res.getErrMessage(), mActivity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds and shows the date-time dialog. The pickers start at the stored indices, and nothing
     * is stored until the confirm button is pressed.
     */
    final void setTime() {
        DialogUtil.DialogBuilder dialogBuilder = new DialogUtil.DialogBuilder(this);
        dialogBuilder.setTitle("发货日期");
        View dateView = LayoutInflater.from(this).inflate(R.layout.dialog_set_date, null);
        final TextView yearView = (TextView) dateView.findViewById(R.id.dialog_set_date_year);
        final NumberPicker monthView = (NumberPicker) dateView.findViewById(R.id.dialog_set_date_month);
        final NumberPicker daysView = (NumberPicker) dateView.findViewById(R.id.dialog_set_date_day);
        final NumberPicker hourView = (NumberPicker) dateView.findViewById(R.id.dialog_set_date_hour);
        final NumberPicker minsView = (NumberPicker) dateView.findViewById(R.id.dialog_set_date_minutes);

        if (value_month < 0) {
            value_month = 0;
        }
        if (value_day < 0) {
            value_day = 0;
        }
        if (value_hour < 0) {
            // The hour index equals the hour, because the hour labels run from 0 to 23.
            value_hour = serverTime.getHours();
        }
        if (value_min < 0) {
            // Rounds the minute up to a 5-minute index, e.g. minute 7 gives (7 + 4) / 5 = 2, which
            // is 10 minutes, and minute 0 stays 0.
            value_min = (serverTime.getMinutes() + 4) / 5;
        }

        // The day list and the year follow the confirmed month.
        selectTime = new Date(serverTime.getYear(), serverTime.getMonth() + value_month, 1);
        yearView.setText(selectTime.getYear() + 1900 + "");
        initMonth();
        updateCurrentDate(monthView, months, 0, months.length - 1, false, value_month, false);

        // The day range depends on the month, so the day labels and the year label are rebuilt
        // each time the month changes.
        monthView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectTime = new Date(serverTime.getYear(), serverTime.getMonth() + newVal, 1);
                Log.e("", "选择时间：" + serverTime.getYear() + serverTime.getMonth() + newVal + "1");
                yearView.setText(selectTime.getYear() + 1900 + "");
                int oldLength = days.length;
                // Read before initDays replaces days, so it is the index in the old list.
                int value = daysView.getValue();
                initDays();
                // If the new list is shorter, the old index could be past its end, so the day
                // resets to index 0. Otherwise the same index is kept.
                if (days.length < oldLength) {
                    daysView.setValue(0);
                    updateCurrentDate(daysView, days, 0, days.length - 1, false, 0, true);
                } else {
                    updateCurrentDate(daysView, days, 0, days.length - 1, false, value, true);
                }
            }
        });

        // Builds the day list for the confirmed month set just above.
        initDays();
        updateCurrentDate(daysView, days, 0, days.length - 1, false, value_day, true);

        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = i + "点";
        }
        updateCurrentDate(hourView, hours, 0, hours.length - 1, false, value_hour, true);

        // Twelve labels, 0 to 55 in steps of 5 minutes. Index i is i * 5 minutes.
        String[] mins = new String[12];
        for (int i = 0; i < mins.length; i++) {
            mins[i] = i * 5 + "分";
        }
        updateCurrentDate(minsView, mins, 0, mins.length - 1, false, value_min, true);

        dialogBuilder.setView(dateView);
        final DialogUtil.LogisticsDialog mDialog = dialogBuilder.create();
        mDialog.show();
        // The listener is added to the inflated view after show(). It is the only place the
        // pickers' values are stored.
        dateView.findViewById(R.id.dialog_set_date_btn_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value_month = monthView.getValue();
                value_day = daysView.getValue();
                value_hour = hourView.getValue();
                value_min = minsView.getValue();

                // Month index 0 is serverTime's month. The Date constructor rolls a month past December
                // into the next year, and the +1 turns the zero-based month into a calendar month.
                Date month = new Date(serverTime.getYear(), serverTime.getMonth() + value_month, 1);
                int newMonth = month.getMonth() + 1;
                // At month index 0 the day labels start at today's date, so the index is added to
                // it. For example, today 28 with index 2 gives 30. In other months the labels
                // start at 1, so index 4 gives 5.
                int newDay = value_month == 0 ? value_day + serverTime.getDate() : value_day + 1;
                int newHours = value_hour;
                int newMins = value_min * 5;

                // Builds yyyy-MM-dd HH:mm with each field padded to two digits, so month 3 and
                // minute index 1 become "03" and "05".
                String resultStr = (month.getYear() + 1900) + "-" + String.format("%02d", newMonth) + "-" + String.format("%02d", newDay) + " " + String.format("%02d", newHours)
                        + ":" + String.format("%02d", newMins);
                try {
                    // Seconds are added as ":00" before parsing. If parsing throws, the search
                    // time and the label keep their old values, but the dialog is still dismissed
                    // and the new indices stay stored.
                    Date date = TimeConvert.ConverToDate(resultStr + ":00");
                    searchCondition.setAppointmentTime(date);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    orderDate.setText(format.format(date));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * Displayed values are indexed by picker value, so value must be within minValue to maxValue.
     */
    void updateCurrentDate(NumberPicker view, String[] strings, int minValue, int maxValue, boolean focusable, int value, boolean focusableInTouchMode) {
        // The old labels go first and the new ones come after the new range, so that a shorter
        // list (a shorter month) is never read at the old range's indices.
        view.setDisplayedValues(null);
        // The range is set before the new labels and before setValue, so the value is checked
        // against the new range.
        view.setMinValue(minValue);
        view.setMaxValue(maxValue);
        view.setDisplayedValues(strings);
        view.setFocusable(focusable);
        view.setValue(value);
        view.setFocusableInTouchMode(focusableInTouchMode);
    }
}
