/*
 * Hosts two order-history lists in one container and switches between them with a RadioGroup. The
 * first time a tab is selected, its fragment is created and added; later it is only shown again,
 * and the other fragment is hidden, so each list keeps its state across switches. onCreate calls
 * the inherited removeRestoredFragments before initViews builds the tabs. Checking the finished
 * tab at the end of initViews goes through the same listener, so the finished list is the first
 * one added.
 */
package com.brametra.logisticssender.widget.record;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logisticssender.widget.record.fragments.CanceldOrOutOfDateOrderListFragment;
import com.brametra.logisticssender.widget.record.fragments.FinishedOrderListFragment;

/**
 * 类名称：HistoryOrderListsActivity <br>
 * 内容摘要： 历史订单展示列表
 */
public class HistoryOrderListsActivity extends ReturnBarActivity {

    /**
     * 当前activity
     */
    private Activity mActivity;


    CanceldOrOutOfDateOrderListFragment  cancledOrOutOfDateFragment;
    FinishedOrderListFragment  finishedFragment;

    private RadioGroup mTabs;

    @Override
    protected int getLayout() {
        return R.layout.activity_history_order_lists;
    }

    @Override
    public int getTitleNameRes() {
        return R.string.finished_order_title;
    }

    private void initViews() {
        mTabs = (RadioGroup) findViewById(R.id.tabs);
        mTabs.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Any checked id other than the finished tab selects the cancelled or expired
                // list.
                if (checkedId == R.id.finished) {
                    if (finishedFragment == null) {
                        finishedFragment = new FinishedOrderListFragment();
                        transaction.add(R.id.fragment_container, finishedFragment);
                    } else {
                        transaction.show(finishedFragment);
                    }
                    // The other fragment may not exist yet, since each is created only on its
                    // first selection.
                    if (cancledOrOutOfDateFragment != null) {
                        transaction.hide(cancledOrOutOfDateFragment);
                    }
                    transaction.commit();
                } else {
                    if (cancledOrOutOfDateFragment == null) {
                        cancledOrOutOfDateFragment = new CanceldOrOutOfDateOrderListFragment();
                        transaction.add(R.id.fragment_container, cancledOrOutOfDateFragment);
                    } else {
                        transaction.show(cancledOrOutOfDateFragment);
                    }
                    if (finishedFragment != null) {
                        transaction.hide(finishedFragment);
                    }
                    transaction.commit();
                }
            }
        });
        // Selecting the finished tab programmatically runs the listener above, which adds the
        // finished list on the first open.
        mTabs.check(R.id.finished);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        removeRestoredFragments();
        initViews();
    }
}
