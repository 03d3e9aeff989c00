package com.brametra.logisticssender.widget.callcar.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brametra.logistics.base.utils.DialogUtil;

/**
 * Confirms the count dialog for either riders or floors, depending on is_with_car.
 */
class CallCarStep2Fragment$17 implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;
    private final   EditText edit_num;
    private final   boolean is_with_car;
    private final   DialogUtil.LogisticsDialog dialog;

    CallCarStep2Fragment$17(final CallCarStep2Fragment fragment, final EditText edit_num, final boolean is_with_car, final DialogUtil.LogisticsDialog dialog) {
        super();
        this.fragment = fragment;
        this.edit_num = edit_num;
        this.is_with_car = is_with_car;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty or non-integer text leaves people at 0, which clears the option.
        int people = 0;
        try {
            people = Integer.valueOf(edit_num.getText()
                    .toString());
        } catch (Exception e) {
        }

        // A positive count selects the label and shows the number; 0 or less deselects it and
        // shows "--".
        if(is_with_car){
            fragment.with_car = people;
            if (fragment.with_car > 0) {
                fragment.call_car_step2_text_with_car.setSelected(true);
                fragment.call_car_step2_text_with_car
                        .setText("跟车" + fragment.with_car + "人");
            } else {
                fragment.call_car_step2_text_with_car.setSelected(false);
                fragment.call_car_step2_text_with_car
                        .setText("跟车--人");
            }
        }else{
            fragment.up_stairs = people;
            if (fragment.up_stairs > 0) {
                fragment.call_car_step2_text_upstairs.setSelected(true);
                fragment.call_car_step2_text_upstairs
                        .setText("上" + fragment.up_stairs + "楼");
            } else {
                fragment.call_car_step2_text_upstairs.setSelected(false);
                fragment.call_car_step2_text_upstairs
                        .setText("上--楼");
            }
        }

        Intent intent = new Intent("title");
        dialog.dismiss();
        // Closes the keyboard opened for the number field, using the note field's window token.
        fragment.hiddenSoftInputmethod(fragment.call_car_step2_edit_note);
    }
}
