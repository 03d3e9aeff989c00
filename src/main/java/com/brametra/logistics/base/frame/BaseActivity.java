/*
 * Activity base that fixes the creation order as a template: onCreate is final and calls
 * onBeforeCreate, the subclass's onBaseCreate, initViews, initFieldValues, then onAfterCreate. The
 * back key is caught in onKeyDown and sent to onKeyBack, which notifies an optional listener and
 * then finishes the activity.
 */
package com.brametra.logistics.base.frame;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

public abstract class BaseActivity extends AppCompatActivity { protected abstract void onBaseCreate(Bundle savedInstanceState);

    /**
     * Called when the activity is first created.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBeforeCreate(savedInstanceState);


        onBaseCreate(savedInstanceState);
        initViews();
        initFieldValues();
        onAfterCreate(savedInstanceState);

    }

    protected abstract void initViews();

    protected void onBeforeCreate(Bundle savedInstanceState) {

    }

    protected void onAfterCreate(Bundle savedInstanceState) {

    }

    protected abstract void initFieldValues();

    /**
     * The listener is notified before finish, while the activity is still running.
     */
    protected void onKeyBack() {
        // With no listener set, back only finishes the activity.
        if (mBackListener != null) {
            mBackListener.onBack();
        }
        finish();
    }

    public interface KeyBackListener {
        void onBack();

    }

    private KeyBackListener mBackListener;


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK is consumed: it returns true without calling super, so the framework's
        // own back handling does not run. Every other key goes to super.
        boolean flag = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onKeyBack();
                flag = true;
                break;

        }
        if (!flag) {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }




}
