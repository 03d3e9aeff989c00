package com.brametra.logisticssender.widget.callcar.fragment;

import android.view.View;

/**
 * Opens the goods specification dialog from the format row.
 */
class CallCarStep2Fragment$7 implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;

    CallCarStep2Fragment$7(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setFormat();
    }
}
