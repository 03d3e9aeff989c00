/*
 * Polls the server for push data every ten seconds for as long as the service is alive. Each
 * successful, non-empty result goes to PushService2.handleMessage. A single Handler, bound to the
 * thread that creates the service, drives the loop. onCreate posts the first poll at once, each
 * run schedules the next one, and onDestroy removes the pending run so that no poll starts after
 * the service ends.
 */
package com.brametra.logisticssender.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.push.MessagePushData;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;

/**
 * 旧的消息推送服务(newPushService 为 false 时使用)：运行期间定时轮询 pushMessage，消息按 PushService2 的方式处理
 */
public class ShipperService extends Service {

	/** 轮询间隔(毫秒) */
	static final long POLL_INTERVAL = 10 * 1000;

	private final Handler mHandler = new Handler();

	private final Runnable mPoll = new Runnable() {
		@Override
		public void run() {
			new SenderRequest(ShipperService.this).getPushData(new RequestListenner() {
				@Override
				public void onSuccess(Object obj) {
					ResResult result = (ResResult) obj;
					if (result.getResultCode() == 0 && result.getData() != null) {
						PushService2.handleMessage(ShipperService.this,
								JSON.parseObject(result.getData().toString(), MessagePushData.class));
					}
				}

				@Override
				public void onFailure(int errorNo) {
				}
			});
			// The next poll is scheduled as soon as the request has been issued, outside both
			// callbacks. The loop therefore keeps going whether the request succeeds, fails, or
			// never calls back.
			mHandler.postDelayed(this, POLL_INTERVAL);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		mHandler.post(mPoll);
	}

	@Override
	public void onDestroy() {
		mHandler.removeCallbacks(mPoll);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service only runs when it is started.
		return null;
	}
}
