package com.brametra.logisticssender.widget.callcar.fragment;

import android.text.Editable;
import android.view.View;

import org.apache.commons.lang3.StringUtils;

/**
 * The goods text toggles between an edit box and a label.
 */
class CallCarStep2Fragment$2 implements View.OnFocusChangeListener {
    private final CallCarStep2Fragment fragment;

    CallCarStep2Fragment$2(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus puts the cursor at the end. Losing focus swaps back to the label and
        // copies the text only when it is non-empty.
        if (hasFocus) {
            Editable etext = fragment.call_car_step2_edit_goods
                    .getText();
            int position = etext != null ? etext.length() : 0;
            fragment.call_car_step2_edit_goods.setSelection(position);
        } else {
            fragment.call_car_step2_edit_goods
                    .setVisibility(View.GONE);
            fragment.call_car_step2_txt_goods
                    .setVisibility(View.VISIBLE);
            if(StringUtils.isNotEmpty(fragment.call_car_step2_edit_goods
                    .getText())){
                fragment.call_car_step2_txt_goods
                        .setText(fragment.call_car_step2_edit_goods
                                .getText());
            }
        }
    }
}
