package com.brametra.logisticssender.widget.callcar.fragment;

import android.view.View;

/**
 * Swaps the goods label for the edit box.
 */
class CallCarStep2Fragment$3 implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;

    CallCarStep2Fragment$3(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.call_car_step2_edit_goods
                .setVisibility(View.VISIBLE);
        fragment.call_car_step2_txt_goods.setVisibility(View.GONE);
        // The keyboard is requested only if focus was taken. Flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        if (fragment.call_car_step2_edit_goods.requestFocus()) {
            fragment.imm.showSoftInput(fragment.call_car_step2_edit_goods, 1);
        }
    }
}
