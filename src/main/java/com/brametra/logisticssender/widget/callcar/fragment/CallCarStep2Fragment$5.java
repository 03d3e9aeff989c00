package com.brametra.logisticssender.widget.callcar.fragment;

import android.view.View;

/**
 * Opens the freight type dialog from the type row.
 */
class CallCarStep2Fragment$5 implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;

    CallCarStep2Fragment$5(final CallCarStep2Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setType();
    }
}
