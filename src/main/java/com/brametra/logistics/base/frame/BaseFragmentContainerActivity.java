package com.brametra.logistics.base.frame;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BaseFragmentContainerActivity extends ReturnBarActivity {



    protected abstract Fragment getFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getFragment is called on every onCreate, including recreation after a configuration
        // change.
        addFragment(getFragment());
    }
}
