/*
 * On each broadcast, starts PushService2 if a login token is stored. startService on a running
 * service does not call onCreate again, and onCreate is where that service connects.
 */
package com.brametra.logisticssender.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brametra.logisticssender.comm.util.UserUtils;
import com.brametra.logisticssender.service.PushService2;

/**
 * 时钟(每分钟)和亮屏广播：已登录时启动推送服务(已在运行时不会重复连接)
 */
public class MyBroadcastReceiver2 extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (UserUtils.checkLogin(context)) {
			context.startService(new Intent(context, PushService2.class));
		}
	}
}
