package com.brametra.logisticssender.widget.callcar.fragment;

import android.view.View;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.utils.DialogUtil;
import com.brametra.logistics.base.utils.TimeConvert;

import java.text.SimpleDateFormat;

import net.simonvt.numberpicker.NumberPicker;

/**
 * Saves the picker indices, builds a "yyyy-MM-dd HH:mm:00" string and stores it as the appointment
 * time.
 */
class CallCarStep2Fragment$9 implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;
    private final   NumberPicker mMonthPicker;
    private final   NumberPicker mDayPicker;
    private final   NumberPicker mHourPicker;
    private final   NumberPicker mMinutePicker;
    private final   TextView mYear;
    private final   DialogUtil.LogisticsDialog dialog;

    CallCarStep2Fragment$9(final CallCarStep2Fragment fragment, final NumberPicker mMonthPicker, final NumberPicker mDayPicker, final NumberPicker mHourPicker, final NumberPicker mMinutePicker, final TextView mYear, final DialogUtil.LogisticsDialog dialog) {
        super();
        this.fragment = fragment;
        this.mMonthPicker = mMonthPicker;
        this.mDayPicker = mDayPicker;
        this.mHourPicker = mHourPicker;
        this.mMinutePicker = mMinutePicker;
        this.mYear = mYear;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // The raw indices are kept so that reopening the dialog restores the same positions.
        fragment.value_month = mMonthPicker.getValue();
        fragment.value_day = mDayPicker.getValue();
        fragment.value_hour = mHourPicker.getValue();
        fragment.value_min = mMinutePicker.getValue();

        // In the current month index 0 is today, so the day is index plus today's date (index 3 on
        // the 20th gives 23). Other months start at 1. The minute index × 5 gives the minutes.
        int m = fragment.serverTime.getMonth()+fragment.value_month+1;
        int d = fragment.value_month == 0 ? fragment.value_day + fragment.serverTime.getDate() : fragment.value_day + 1;
        int h = fragment.value_hour;
        int mi = fragment.value_min * 5;
        String timesa = mYear.getText().toString() + "-" +
                String.format("%02d", m)+
                "-" +
                String.format("%02d", d)
                + " " +
                String.format("%02d", h)+":"+
                String.format("%02d", mi);
        // If conversion fails, the trace is printed and the appointment time and label are left as
        // they were. The dialog still closes.
        try {
            timesa += ":00";
            /** 预估时间 */
            fragment.mActivity.orderinfo.getOderinfo().setAppointmentTime(
                    TimeConvert.ConverToDate(timesa));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            TextView time = (TextView)fragment.mActivity.findViewById(R.id.step2_txt_time);
            time.setText(sdf.format(fragment.mActivity.orderinfo.getOderinfo().getAppointmentTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
