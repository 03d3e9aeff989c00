package com.brametra.logisticssender.widget.callcar.fragment;

import android.util.Log;
import android.widget.TextView;

import java.util.Date;

import net.simonvt.numberpicker.NumberPicker;

/**
 * Rebuilds the day picker whenever the month picker moves.
 */
class CallCarStep2Fragment$8 implements NumberPicker.OnValueChangeListener {
    private final CallCarStep2Fragment fragment;
    private final   TextView mYear;
    private final   NumberPicker dayPicker;

    CallCarStep2Fragment$8(final CallCarStep2Fragment fragment, final TextView mYear, final NumberPicker dayPicker) {
        super();
        this.fragment = fragment;
        this.mYear = mYear;
        this.dayPicker = dayPicker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Date normalizes month overflow, so December (month 11) plus 1 becomes January of the
        // next year, and the year label updates to match.
        fragment.selectTime = new Date(fragment.serverTime.getYear(), fragment.serverTime.getMonth()+newVal, 1);
        Log.e("", "选择时间："+fragment.serverTime.getYear()+fragment.serverTime.getMonth()+newVal+"1");
        mYear.setText((fragment.selectTime.getYear()+1900)+"");

        // Length and index are read before initDays replaces days.
        int beforeLen = fragment.days.length;
        int beforeValue = dayPicker.getValue();

        fragment.initDays();

        // A shorter list jumps to its first entry. Otherwise the same index is kept, which is a
        // different date when the list starts at today.
        if(fragment.days.length < beforeLen){
            // 月份选择太大--这样会跳到下个月份,--造成错误
            dayPicker.setValue(0);
            fragment.updateCurrentDate(dayPicker, fragment.days, 0, fragment.days.length-1, false, 0, true);
        }else{
            fragment.updateCurrentDate(dayPicker, fragment.days, 0, fragment.days.length-1, false, beforeValue, true);
        }
    }
}
