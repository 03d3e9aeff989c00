package com.brametra.logisticssender.widget.callcar.fragment;

import android.view.View;

/**
 * Opens the shipping date and time dialog from the time row.
 */
class CallCarStep2Fragment$4 implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;

    CallCarStep2Fragment$4(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setTime();
    }
}
