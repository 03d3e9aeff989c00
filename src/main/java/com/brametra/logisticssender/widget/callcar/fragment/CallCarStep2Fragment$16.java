package com.brametra.logisticssender.widget.callcar.fragment;

import android.view.View;

import com.brametra.logistics.base.utils.DialogUtil;

/**
 * Cancel only closes the dialog; the counts and labels keep their previous values.
 */
class CallCarStep2Fragment$16 implements View.OnClickListener {
    private final CallCarStep2Fragment fragment;
    private final   DialogUtil.LogisticsDialog dialog;

    CallCarStep2Fragment$16(final CallCarStep2Fragment fragment, final DialogUtil.LogisticsDialog dialog) {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
