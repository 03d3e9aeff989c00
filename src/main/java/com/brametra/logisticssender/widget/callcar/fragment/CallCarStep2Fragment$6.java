package com.brametra.logisticssender.widget.callcar.fragment;

import android.view.View;

/**
 * Opens the truck type dialog from the car type row.
 */
class CallCarStep2Fragment$6 implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;

    CallCarStep2Fragment$6(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setCarType();
    }
}
