package com.brametra.logisticssender.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * 消息推送服务(MQTT)
 */
public class PushService2 extends Service {

	/** 也是保存 deviceID 的 SharedPreferences 文件名 */
	public static final String TAG = "PushService2";

	/**
	 * 停止推送服务
	 */
	public static void actionStop(Context ctx) {
		ctx.stopService(new Intent(ctx, PushService2.class));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
