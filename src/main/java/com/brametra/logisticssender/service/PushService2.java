/*
 * Holds one MQTT subscription for the logged-in user while running, and turns each message into a
 * notification plus refreshed order data. onCreate queues connect and subscribe on a single-thread
 * executor, and onDestroy queues close on the same executor, so teardown runs after any pending
 * connect. A failed connect or a lost connection just stops the service; messages are parsed on
 * the client's thread and handled on the main thread through mHandler.
 */
package com.brametra.logisticssender.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.brametra.logistics.base.utils.LogUtils;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.comm.entity.push.MessagePushData;
import com.brametra.logisticssender.comm.entity.push.PushInfoEntity;
import com.brametra.logisticssender.comm.util.OrderBusiness2;
import com.brametra.logisticssender.widget.record.RecordOrderContentActivity;
import com.duoduo.app.shipper.R;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 消息推送服务(MQTT)：连接 LogisticeSenderAPP.MQTT_HOST，订阅登录用户的主题 shipper/<手机号>
 */
public class PushService2 extends Service implements MqttCallback {

	/** 也是保存 deviceID 的 SharedPreferences 文件名 */
	public static final String TAG = "PushService2";

	/** 连接、订阅和断开都在这一个线程上依次执行 */
	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
	/**
	 * Created during construction on the main thread, so posted Runnables run there.
	 */
	private final Handler mHandler = new Handler();
	/** 订阅成功后才赋值 */
	volatile MqttClient mClient;

	/**
	 * 停止推送服务
	 */
	public static void actionStop(Context ctx) {
		ctx.stopService(new Intent(ctx, PushService2.class));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		String deviceID = getSharedPreferences(TAG, MODE_PRIVATE).getString("deviceID", "");
		// 没有 ANDROID_ID 的设备(如模拟器)用随机的客户端标识
		final String clientId = TextUtils.isEmpty(deviceID) ? MqttClient.generateClientId() : deviceID;
		// The topic is fixed at creation, so subscribing to another user's topic needs a service
		// restart.
		final String topic = "shipper/" + ((LogisticeSenderAPP) getApplication()).getLoginUserId();
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				MqttClient client = null;
				try {
					client = new MqttClient(LogisticeSenderAPP.MQTT_HOST, clientId, new MemoryPersistence());
					MqttConnectOptions options = new MqttConnectOptions();
					options.setUserName(LogisticeSenderAPP.MQTT_USER_NAME);
					options.setPassword(LogisticeSenderAPP.MQTT_PASSWORD.toCharArray());
					// Set before connect, so messages that arrive right after subscribe reach this
					// callback.
					client.setCallback(PushService2.this);
					client.connect(options);
					// QoS 1 delivers at least once, so the same message may be handled twice.
					client.subscribe(topic, 1);
					// Set only after subscribe succeeds; on failure, the catch closes the partial
					// client itself.
					mClient = client;
				} catch (Exception e) {
					// 还没有推送服务器地址或连接失败：停止，下一次时钟广播再启动
					LogUtils.e(TAG, "推送连接失败=" + e.getMessage());
					close(client);
					stopSelf();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		// Queued behind any pending connect, so mClient is read after that task has finished.
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				close(mClient);
			}
		});
		// Tasks already queued, including the close, still run, but new ones are refused.
		mExecutor.shutdown();
		super.onDestroy();
	}

	/**
	 * Disconnects a connected client before closing it; an MQTT error in either step is logged,
	 * not thrown.
	 */
	private static void close(MqttClient client) {
		try {
			if (client != null) {
				if (client.isConnected()) {
					client.disconnect();
				}
				client.close();
			}
		} catch (MqttException e) {
			LogUtils.e(TAG, "推送断开失败=" + e.getMessage());
		}
	}

	@Override
	public void connectionLost(Throwable cause) {
		// 断线后停止，下一次时钟广播再启动
		stopSelf();
	}

	@Override
	public void messageArrived(String topic, MqttMessage message) throws Exception {
		final MessagePushData data = JSON.parseObject(new String(message.getPayload(), "UTF-8"), MessagePushData.class);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				handleMessage(PushService2.this, data);
			}
		});
	}

	@Override
	public void deliveryComplete(IMqttDeliveryToken token) {
	}

	/**
	 * 处理一条推送消息(ShipperService 轮询到的也在这里处理)：通知栏显示推送内容，刷新缓存的运单列表和该运单详情
	 */
	static void handleMessage(Context context, MessagePushData data) {
		// A message without push info is dropped, with no notification and no refresh.
		PushInfoEntity pushInfo = data.getPushInfo();
		if (pushInfo == null) {
			return;
		}
		// Posted at the end under the push id as tag, with id 0, so a repeat of the same push id
		// replaces the earlier notification.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(pushInfo.getPushContent())
				.setAutoCancel(true);
		OrderBusiness2 orderBusiness = new OrderBusiness2(context);
		orderBusiness.refreshOrderList();
		if (data.getOrderInfo() != null) {
			String orderId = data.getOrderInfo().getOrderId();
			Intent intent = new Intent(context, RecordOrderContentActivity.class).putExtra("order_id", orderId)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The order id's hash is the request code, so orders get distinct PendingIntents
			// unless their hashes collide, and FLAG_UPDATE_CURRENT refreshes the extras of a
			// matching one.
			builder.setContentIntent(PendingIntent.getActivity(context, orderId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
			orderBusiness.refreshOrderDetail(orderId);
		}
		((NotificationManager) context.getSystemService(NOTIFICATION_SERVICE)).notify(pushInfo.getId(), 0, builder.build());
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service cannot be bound; it is driven through start and stop
		// instead.
		return null;
	}
}
