package com.brametra.logistics.base.frame;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BaseFragmentContainerActivity extends ReturnBarActivity {



    protected abstract Fragment getFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment, so getFragment is
        // only called on the first creation.
        if (savedInstanceState == null) {
            addFragment(getFragment());
        }
    }
}
