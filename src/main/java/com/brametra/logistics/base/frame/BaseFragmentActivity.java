/*
 * Activity base that reports pause and resume to a statistics service, offers a finish with
 * slide-transition animations, and can drop fragments that the fragment manager restored. Each
 * subclass gets a logger tagged with its runtime class name.
 */
package com.brametra.logistics.base.frame;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.baidu.mobstat.StatService;
import com.brametra.logistics.R;
import com.brametra.logistics.base.utils.LogUtil;

public class BaseFragmentActivity extends AppCompatActivity {


    private static final int PUSH_LEFT_IN = R.anim.push_left_in;
    private static final int PUSH_LEFT_OUT = R.anim.push_left_out;
    private static final int PUSH_RIGHT_IN = R.anim.push_right_in;
    private static final int PUSH_RIGHT_OUT = R.anim.push_right_out;
    /**
     * getClass() gives the concrete subclass, so each screen logs under its own name.
     */
    protected final LogUtil LOG = new LogUtil(getClass().getName());

    private boolean startAnimFlag = true;
    private boolean finishAnimFlag = true;

    private int mStartEnterAnim = PUSH_LEFT_IN;
    private int mStartExitAnim = PUSH_LEFT_OUT;
    private int mFinishEnterAnim = PUSH_RIGHT_IN;
    private int mFinishExitAnim = PUSH_RIGHT_OUT;


    /**
     * overridePendingTransition must follow finish directly to replace the default exit animation.
     * It uses the right-in and right-out pair when finishAnimFlag is set, which is its default.
     */
    public void finish_Activity() {
        finish();
        if (finishAnimFlag) {
            overridePendingTransition(mFinishEnterAnim, mFinishExitAnim);
        }
    }

    /**
     * Drops the fragments that the fragment manager restored after a recreation, before their
     * views are made, for screens whose onCreate adds their fragments again.
     */
    protected void removeRestoredFragments() {
        // All removals go into one transaction.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            ft.remove(fragment);
        }
        // commitNow applies the removals synchronously, so they are done before a subclass's
        // onCreate adds its fragments again.
        ft.commitNow();
    }



    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }



}
