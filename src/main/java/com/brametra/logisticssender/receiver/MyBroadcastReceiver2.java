package com.brametra.logisticssender.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brametra.logisticssender.comm.util.UserUtils;
import com.brametra.logisticssender.service.PushService2;

/**
 * 时钟(每分钟)和亮屏广播：已登录而推送服务没有运行时启动它
 */
public class MyBroadcastReceiver2 extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (UserUtils.checkLogin(context) && !PushService2.running) {
			PushService2.actionStart(context);
		}
	}
}
