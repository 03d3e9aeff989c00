package com.brametra.logisticssender.widget.callcar.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import org.apache.commons.lang3.StringUtils;

/**
 * Watches the field that feeds goodHeight and writes the fragment field on every edit, before the
 * dialog is confirmed.
 */
class CallCarStep2Fragment$13 implements TextWatcher {
    private final CallCarStep2Fragment fragment;
    private final   EditText tijiEdit;

    CallCarStep2Fragment$13(final CallCarStep2Fragment fragment, final EditText tijiEdit) {
        super();
        this.fragment = fragment;
        this.tijiEdit = tijiEdit;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.formatText(s);
        // An empty field keeps the previous goodHeight. The volume is only overwritten when all
        // three dimensions are positive.
        if (StringUtils.isNotEmpty(s)) {
            fragment.goodHeight = Double.valueOf(s.toString());
            if (fragment.goodLength > 0 && fragment.goodHeight > 0 && fragment.goodWide > 0) {
                fragment.tiji = fragment.goodLength * fragment.goodHeight * fragment.goodWide;
                tijiEdit.setText(fragment.tiji.toString());
            }
        }
    }
}
