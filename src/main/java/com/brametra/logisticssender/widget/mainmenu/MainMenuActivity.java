/*
 * Builds the main screen's three-entry menu and puts every entry with a menu value above 0 behind
 * a login check. onCreated stores the application object and registers this activity with it. It
 * then starts ShipperService unless LogisticeSenderAPP.newPushService is set, and finally calls
 * setMenuData. setMenuData pairs the resource arrays by index into TopMenuEntity objects and hands
 * them to the base class with a click listener. dispatchKeyEvent intercepts the back key so that
 * two presses within two seconds stop location and finish.
 */
package com.brametra.logisticssender.widget.mainmenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.topmenu.TopMenuBarActivity;
import com.brametra.logistics.base.frame.topmenu.TopMenuBarManager.BottomBarListener;
import com.brametra.logistics.base.frame.topmenu.TopMenuEntity;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.comm.util.UserUtils;
import com.brametra.logisticssender.service.ShipperService;
import com.brametra.logisticssender.widget.callcar.CallCarActivity;
import com.brametra.logisticssender.widget.more.MoreActivity;
import com.brametra.logisticssender.widget.record.RecordListActivity;

import java.util.ArrayList;

public class MainMenuActivity extends TopMenuBarActivity {
    
    Activity mActivity = this;
    /**
     * titles, activitys and btns are parallel arrays: entry i takes its text, icon selector and
     * target activity from index i, so all three must keep the same order and length.
     */
    private int[] titles = new int[] {
            R.string.main_menu_callcar, R.string.main_menu_record, R.string.main_menu_more
    };
    private Class<?>[] activitys = new Class<?>[] {
            CallCarActivity.class, RecordListActivity.class, MoreActivity.class
    };
    private int [] btns = {
            R.drawable.selector_menu_item_callcar, R.drawable.selector_menu_item_record,R.drawable.selector_menu_item_more
    };
    ArrayList<TopMenuEntity> list_menu;
    LogisticeSenderAPP mApp;
    
    private void setMenuData() {
        list_menu = new ArrayList<TopMenuEntity>();
        TopMenuEntity m;
        for (int i = 0; i < titles.length; i++) {
            m = new TopMenuEntity();
            m.setMenuText(titles[i]);
            m.setIconSelector(btns[i]);
            m.setActivityClass(activitys[i]);
            list_menu.add(m);
        }
        
        setModulData(list_menu, new BottomBarListener() {
            
            @Override
            public void onClick(int menuVal) {
                // A menu value above 0 opens only when checkLogin passes; otherwise the selection
                // is reset, the login screen opens, and the early return skips turnTargetView.
                // Value 0 always goes straight to turnTargetView.
                if (menuVal > 0) {
                    if (!UserUtils.checkLogin(mActivity)) {
                        ToastUtils.showToastMessage("您还未登录，请先登录", mActivity);
                        //更变tabhost回0
                        resetSelectMenu();
                        UserUtils.turnLogin(mActivity);
                        return;
                    }
                }
                turnTargetView(menuVal);
                
            }
        });
    }
    
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Example: a press at
     * 10000 sets it; a second press at 11500 differs by 1500, which is not above 2000, so the app
     * exits; a press at 12500 differs by 2500 and shows the toast again.
     */
    long exitTime = 0;
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        System.out.println("4--------------------" + event.getKeyCode() + "---------------------" + event.getAction());
        // A second back press within 2000 ms exits. Because exitTime starts at 0, the first press
        // always shows the toast.
        // Returning true consumes the event, so the default back handling never finishes the
        // activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showToastMessage("再按一次退出程序", mActivity);
                exitTime = System.currentTimeMillis();
            } else {
                mApp.stopLocation();
                finish();
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
    
    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // mApp must be set here because the back-key handler calls mApp.stopLocation() on exit.
        mApp = (LogisticeSenderAPP) getApplication();
        mApp.setMainActivity(this);
        //开启推送服务
        if (!LogisticeSenderAPP.newPushService) {
            Intent service = new Intent(this, ShipperService.class);
            startService(service);
        }
        setMenuData();
    }
    
}
