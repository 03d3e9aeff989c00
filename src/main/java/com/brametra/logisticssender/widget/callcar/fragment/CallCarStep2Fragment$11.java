package com.brametra.logisticssender.widget.callcar.fragment;

import android.view.View;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.utils.DialogUtil;

import net.simonvt.numberpicker.NumberPicker;

/**
 * Stores the picker choices and shows type and style on the summary row; the length is stored but
 * not shown.
 */
class CallCarStep2Fragment$11 implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;
    private final   NumberPicker mCarTypePicker;
    private final   NumberPicker mCarStylePicker;
    private final   NumberPicker mCarLengthPicker;
    private final   DialogUtil.LogisticsDialog dialog;

    CallCarStep2Fragment$11(final CallCarStep2Fragment fragment, final NumberPicker mCarTypePicker, final NumberPicker mCarStylePicker, final NumberPicker mCarLengthPicker, final DialogUtil.LogisticsDialog dialog) {
        super();
        this.fragment = fragment;
        this.mCarTypePicker = mCarTypePicker;
        this.mCarStylePicker = mCarStylePicker;
        this.mCarLengthPicker = mCarLengthPicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // +1 undoes the carType - 1 used when opening the dialog. Style and length are stored as
        // raw indices.
        fragment.carType = mCarTypePicker.getValue()+1;
        fragment.carStyle = mCarStylePicker.getValue();
        fragment.length = mCarLengthPicker.getValue();

        TextView txt_cartype = (TextView)fragment.mActivity.findViewById(R.id.step2_txt_cartype);
        txt_cartype.setText(fragment.carTypes[fragment.carType-1]+","+fragment.carStyles[fragment.carStyle]);
        dialog.dismiss();
    }
}
