/*
 * BaseActivity layer whose onDestroy only passes on to the superclass; subclasses still implement
 * the creation hooks.
 */
package com.brametra.logistics.base.frame;

public abstract class CustomBaseActivity extends BaseActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
