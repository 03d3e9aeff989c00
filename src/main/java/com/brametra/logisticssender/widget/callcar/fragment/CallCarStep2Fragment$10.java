package com.brametra.logisticssender.widget.callcar.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.utils.DialogUtil;
import com.brametra.logistics.base.view.MyRadioGroup;

/**
 * Writes the checked goods type back to the fragment and updates the summary label.
 */
class CallCarStep2Fragment$10 implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;
    private final View dvView;
    private final   DialogUtil.LogisticsDialog dialog;

    CallCarStep2Fragment$10(final CallCarStep2Fragment fragment, final View dvView, final DialogUtil.LogisticsDialog dialog) {
        super();
        this.fragment = fragment;
        this.dvView = dvView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MyRadioGroup radioGroup = (MyRadioGroup)dvView.findViewById(R.id.dialog_goods_type_radiogroup);
        TextView txt_type = (TextView)fragment.view.findViewById(R.id.step2_txt_type);
        // If no radio is checked, goodsType and the label keep their previous values.
        if(((RadioButton) dvView.findViewById(R.id.dialog_goods_type_1)).isChecked()){
            txt_type.setText("同城货运");
            fragment.goodsType = 1;
        }if(((RadioButton) dvView.findViewById(R.id.dialog_goods_type_2)).isChecked()){
            txt_type.setText("零担(拼车)");
            fragment.goodsType = 2;
        }if(((RadioButton) dvView.findViewById(R.id.dialog_goods_type_3)).isChecked()){
            txt_type.setText("整车");
            fragment.goodsType = 3;
        }if(((RadioButton) dvView.findViewById(R.id.dialog_goods_type_4)).isChecked()){
            txt_type.setText("特种");
            fragment.goodsType = 4;
        }if(((RadioButton) dvView.findViewById(R.id.dialog_goods_type_5)).isChecked()){
            txt_type.setText("冷链");
            fragment.goodsType = 5;
        }if(((RadioButton) dvView.findViewById(R.id.dialog_goods_type_6)).isChecked()){
            txt_type.setText("大件");
            fragment.goodsType = 6;
        }
        dialog.dismiss();
    }
}
