package com.brametra.logisticssender.widget.callcar.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.utils.DialogUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads every field of the specification dialog into the fragment and builds the summary text, for
 * example "2.5吨,3.0方".
 */
class CallCarStep2Fragment$15 implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;
    private final   RadioGroup typeGroup;
    private final   EditText weight;
    private final   EditText tijiEdit;
    private final   EditText looooong;
    private final   EditText wiiiide;
    private final   EditText widd;
    private final   EditText num;
    private final   RadioGroup weightTypeGroup;
    private final   DialogUtil.LogisticsDialog dialog;

    CallCarStep2Fragment$15(final CallCarStep2Fragment fragment, final RadioGroup typeGroup, final EditText weight, final EditText tijiEdit, final EditText looooong, final EditText wiiiide, final EditText widd, final EditText num, final RadioGroup weightTypeGroup, final DialogUtil.LogisticsDialog dialog) {
        super();
        this.fragment = fragment;
        this.typeGroup = typeGroup;
        this.weight = weight;
        this.tijiEdit = tijiEdit;
        this.looooong = looooong;
        this.wiiiide = wiiiide;
        this.widd = widd;
        this.num = num;
        this.weightTypeGroup = weightTypeGroup;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With nothing checked, goodType keeps its previous value.
        switch (typeGroup.getCheckedRadioButtonId()) {
            case R.id.dialog_format_radio_1:
                fragment.goodType = 0;
                break;
            case R.id.dialog_format_radio_2:
                fragment.goodType = 1;
                break;
            case R.id.dialog_format_radio_3:
                fragment.goodType = 2;
                break;
            default:
                break;
        }
        String weightString = weight.getText().toString();
        String tijiString = tijiEdit.getText().toString();
        // height holds looooong's text and feeds goodLength, wide feeds goodHeight, and wid feeds
        // goodWide.
        String height = looooong.getText().toString();
        String wide = wiiiide.getText().toString();
        String wid = widd.getText().toString();
        String numString = num.getText().toString();

        String formatStr = "";
        // Weight is stored in kilograms: "2.5" in tonnes becomes 2500. If neither unit is checked,
        // goodWeight, weightType and the summary's weight part are left as they were.
        if (StringUtils.isNotEmpty(weightString)) {
            switch (weightTypeGroup.getCheckedRadioButtonId()) {
                case R.id.dialog_format_radio_type_t:
                    fragment.goodWeight = Double.valueOf(weightString) * 1000;
                    formatStr += weightString + "吨,";
                    fragment.weightType = true;
                    break;
                case R.id.dialog_format_radio_type_kg:
                    fragment.goodWeight = Double.valueOf(weightString);
                    formatStr += weightString + "公斤,";
                    fragment.weightType = false;
                    break;
                default:
                    break;
            }
        } else {
            formatStr += "0" + "吨,";
            fragment.goodWeight = 0d;
        }
        // The volume comes from the field text, so a typed value overrides the computed product.
        if (StringUtils.isNotEmpty(tijiString)) {
            fragment.tiji = Double.valueOf(tijiString);
            formatStr += tijiString + "方";
        } else {
            formatStr += "0" + "方";
            fragment.tiji = 0d;
        }
        if (StringUtils.isNotEmpty(numString)) {
            fragment.goodNum = Integer.valueOf(numString);
        } else {
            fragment.goodNum = 0;
        }

        // An empty dimension resets to 0 here, unlike the watchers, which keep the old value.
        if (StringUtils.isNotEmpty(height)) {
            fragment.goodLength = Double.valueOf(height);
        } else {
            fragment.goodLength = 0d;
        }
        if (StringUtils.isNotEmpty(wide)) {
            fragment.goodHeight = Double.valueOf(wide);
        } else {
            fragment.goodHeight = 0d;
        }
        if (StringUtils.isNotEmpty(wid)) {
            fragment.goodWide = Double.valueOf(wid);
        } else {
            fragment.goodWide = 0d;
        }

        TextView txt_type = (TextView)fragment.mActivity.findViewById(R.id.step2_txt_format);
        txt_type.setText(formatStr);

        dialog.dismiss();
    }
}
