/*
 * Manages saved addresses in two tabs, one list for shipping addresses and one for receiving
 * addresses, switched by a RadioGroup. Each UsedAddrListFragment is created the first time its tab
 * is chosen and is afterwards shown or hidden rather than replaced, so it keeps its state across
 * switches. checkedFragment tracks the visible list so the "新增" menu item adds to whichever tab is
 * open. onCreate calls removeRestoredFragments before the tabs add their fragments.
 */
package com.brametra.logisticssender.widget.more;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logisticssender.widget.callcar.fragment.UsedAddrListFragment;

/**
 * @describe 常用地址管理
 */
public class AddressManageActivity extends ReturnBarActivity {

    /**
     * Null until the first tab selection. group.check at the end of initTabs sets it before the
     * menu item is added.
     */
    UsedAddrListFragment checkedFragment;

    private void initTabs() {
        RadioGroup group = (RadioGroup) findViewById(R.id.tabs);
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Held by the anonymous listener, so each fragment is created at most once per
            // initTabs call.
            private UsedAddrListFragment shipFragment;

            private UsedAddrListFragment receiveFragment;

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction transaction = supportFragmentManager
                        .beginTransaction();
                // Each branch adds or shows its own fragment, hides the other one if it exists,
                // then commits. At most one list is visible at a time.
                if (checkedId == R.id.ship) {
                    if (shipFragment == null) {
                        shipFragment = new UsedAddrListFragment();
                        // The shipping list gets a first flag of true; the receiving list below
                        // gets false. Both get true as the second flag.
                        shipFragment.setFlags(true, true);
                        transaction.add(R.id.fragment, shipFragment);
                    } else {
                        transaction.show(shipFragment);
                    }
                    if (receiveFragment != null) {
                        transaction.hide(receiveFragment);
                    }
                    transaction.commit();
                    checkedFragment = shipFragment;
                } else if (checkedId == R.id.receive) {
                    if (receiveFragment == null) {
                        receiveFragment = new UsedAddrListFragment();
                        receiveFragment.setFlags(false, true);
                        transaction.add(R.id.fragment, receiveFragment);
                    } else {
                        transaction.show(receiveFragment);
                    }
                    if (shipFragment != null) {
                        transaction.hide(shipFragment);
                    }
                    transaction.commit();
                    checkedFragment = receiveFragment;
                }

            }
        });
        // Checking the ship tab fires the listener above. The shipping list is thus created, shown
        // and recorded as checkedFragment when the screen opens.
        group.check(R.id.ship);
    }

    private void initViews() {
        initTabs();
        addMenuItem("新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the fragment of the currently selected tab.
                checkedFragment.addNewAddr();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_more_used_addr_manage;
    }

    @Override
    public int getTitleNameRes() {
        return R.string.more_active_addr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        removeRestoredFragments();
        initViews();
    }

}
