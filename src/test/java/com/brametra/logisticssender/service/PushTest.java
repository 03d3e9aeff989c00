package com.brametra.logisticssender.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.DES;
import com.brametra.logisticssender.AppRun;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.comm.entity.orderdetail.OrderDetailData;
import com.brametra.logisticssender.comm.entity.underwayorders.UnderWayData;
import com.brametra.logisticssender.widget.home.SplashActivity;
import com.brametra.logisticssender.widget.mainmenu.MainMenuActivity;
import com.brametra.logisticssender.widget.user.login.LoginActivity;
import com.duoduo.app.shipper.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/** Order events reaching a logged-in app: pushed over MQTT (PushService2) and polled (ShipperService). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static final String PWD = "abc123";
    final Application app = RuntimeEnvironment.getApplication();
    String mobile;
    ServiceController<? extends Service> service;

    @Before
    public void setUp() throws Exception {
        StubServer server = AppRun.host();
        mobile = "13" + (100000000 + new Random().nextInt(899999999));
        call("registerCaptcha", "{\"mobile\":\"" + mobile + "\",\"userType\":0}", null);
        call("sregister", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + new DES().getEncString(PWD)
                + "\",\"shipperType\":1,\"captchaCode\":\"" + server.lastCaptcha(mobile) + "\"}", null);
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        LogisticeSenderAPP.newPushService = true;
    }

    @Test
    public void quoteIsPushedToTheLoggedInApp() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        AppRun.until("broker info", () -> !LogisticeSenderAPP.MQTT_HOST.isEmpty());
        tick();
        assertNull("no push service while logged out", startedService(PushService2.class));
        login();
        tick();
        Intent start = startedService(PushService2.class);
        assertNotNull(start);
        service = Robolectric.buildService(PushService2.class, start).create();
        PushService2 push = (PushService2) service.get();
        AppRun.until("subscribed", () -> push.mClient != null);

        String orderId = placeAndQuote();
        AppRun.until("notification", () -> notifications().size() == 1);
        assertTrue(text(notifications().get(0)).contains("报价"));
        assertTrue(text(notifications().get(0)).contains(orderId));
        AppRun.until("order list refreshed", () -> {
            UnderWayData list = CacheUtils.get(app).getAsObject("recordList", UnderWayData.class);
            return list != null && list.getOrderList().get(0).getAcceptNum() == 1;
        });
        AppRun.until("order detail refreshed",
                () -> CacheUtils.get(app).getAsObject("OrderData" + orderId, OrderDetailData.class) != null);
        assertEquals("D1001", CacheUtils.get(app).getAsObject("OrderData" + orderId, OrderDetailData.class)
                .getAcceptDriver().get(0).getDriverId());
    }

    @Test
    public void shipperServicePollsTheQuote() throws Exception {
        LogisticeSenderAPP.newPushService = false;
        Intent main = login();
        Robolectric.buildActivity(MainMenuActivity.class, main).setup();
        Intent start = startedService(ShipperService.class);
        assertNotNull(start);
        service = Robolectric.buildService(ShipperService.class, start).create();

        String orderId = placeAndQuote();
        ShadowLooper.idleMainLooper(ShipperService.POLL_INTERVAL, TimeUnit.MILLISECONDS);
        AppRun.until("notification", () -> notifications().size() == 1);
        assertTrue(text(notifications().get(0)).contains(orderId));
        AppRun.until("order list refreshed", () -> CacheUtils.get(app).getAsObject("recordList", UnderWayData.class) != null);
        assertEquals(1, CacheUtils.get(app).getAsObject("recordList", UnderWayData.class).getOrderList().get(0).getAcceptNum().intValue());
    }

    /** Logs in on the login screen and returns the main menu intent it opens. */
    Intent login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_edit_pwd)).setText(PWD);
        login.findViewById(R.id.login_btn_login).performClick();
        AppRun.until("login", login::isFinishing);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The minute tick the system sends to the receiver the app registers. */
    void tick() {
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
    }

    Intent startedService(Class<?> cls) {
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            if (i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    /** The user places an order; a driver quotes on it (drivers' side of the server). */
    String placeAndQuote() throws Exception {
        String orderId = call("placeOrder", "{\"oderinfo\":{\"shipperPrice\":300,\"fromAddr\":\"A\",\"endAddr\":\"B\"},"
                + "\"goodsinfo\":{},\"require\":{},\"toaddr\":[]}", UserInfoContext.getToken(app)).getString("orderId");
        call("driverQuote", "{\"driverId\":\"D1001\",\"orderId\":\"" + orderId + "\",\"price\":280}", null);
        return orderId;
    }

    List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    static JSONObject call(String txcode, String data, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/dis/controller.do?trade").openConnection();
        c.setDoOutput(true);
        String form = "txcode=" + txcode + "&sourceType=0&data=" + URLEncoder.encode(data, "UTF-8")
                + (token == null ? "" : "&token=" + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        JSONObject reply = JSON.parseObject(body.toString("UTF-8"));
        assertEquals(reply.getString("errMessage"), 0, reply.getIntValue("resultCode"));
        return reply.getJSONObject("data");
    }
}
