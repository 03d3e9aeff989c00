/*
 * Checks that a quote on an order reaches a logged-in app, once by push through PushService2 and
 * once by polling through ShipperService. Each test logs in with the account that setUp registers
 * on the stub server, takes the service start intent that Robolectric recorded, and builds that
 * service. The server then places and quotes an order, and the test waits for a notification and
 * for the order data the app caches. tearDown destroys the built service and sets newPushService
 * back to true, which the polling test turns off.
 */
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

import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logisticssender.AppRun;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.StartTest;
import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.comm.entity.orderdetail.OrderDetailData;
import com.brametra.logisticssender.comm.entity.underwayorders.UnderWayData;
import com.brametra.logisticssender.widget.mainmenu.MainMenuActivity;

import java.util.List;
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
    /**
     * Set only by tests that build a service, so tearDown can destroy it.
     */
    ServiceController<? extends Service> service;

    @Before
    public void setUp() {
        StubServer server = AppRun.host();
        mobile = AppRun.register(server, PWD);
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        LogisticeSenderAPP.newPushService = true;
    }

    @Test
    public void quoteIsPushedToTheLoggedInApp() throws Exception {
        StartTest.splash();
        // The broker host is filled in once the splash has fetched it; the push service cannot
        // connect before that.
        AppRun.until("broker info", () -> !LogisticeSenderAPP.MQTT_HOST.isEmpty());
        tick();
        // The tick must not start the push service while logged out; startedService drains the
        // queue, so the check after login only sees new starts.
        assertNull("no push service while logged out", startedService(PushService2.class));
        login();
        tick();
        Intent start = startedService(PushService2.class);
        assertNotNull(start);
        service = Robolectric.buildService(PushService2.class, start).create();
        PushService2 push = (PushService2) service.get();
        // A non-null client marks the point at which the service has subscribed and can receive
        // the quote.
        AppRun.until("subscribed", () -> push.mClient != null);

        String orderId = AppRun.placeAndQuote(UserInfoContext.getToken(app));
        AppRun.until("notification", () -> notifications().size() == 1);
        assertTrue(text(notifications().get(0)).contains("报价"));
        assertTrue(text(notifications().get(0)).contains(orderId));
        // The notification's tap intent carries the order id, so tapping it opens that order.
        assertEquals(orderId, shadowOf(notifications().get(0).contentIntent).getSavedIntent().getStringExtra("order_id"));
        AppRun.until("order list refreshed", () -> {
            UnderWayData list = CacheUtils.get(app).getAsObject("recordList", UnderWayData.class);
            // The first cached order shows one quote, which means the push refreshed the list.
            return list != null && list.getOrderList().get(0).getAcceptNum() == 1;
        });
        AppRun.until("order detail refreshed",
                () -> CacheUtils.get(app).getAsObject("OrderData" + orderId, OrderDetailData.class) != null);
        assertEquals("D1001", CacheUtils.get(app).getAsObject("OrderData" + orderId, OrderDetailData.class)
                .getAcceptDriver().get(0).getDriverId());
    }

    @Test
    public void shipperServicePollsTheQuote() throws Exception {
        // Turns off the push service so the app uses ShipperService instead.
        LogisticeSenderAPP.newPushService = false;
        Intent main = login();
        Robolectric.buildActivity(MainMenuActivity.class, main).setup();
        Intent start = startedService(ShipperService.class);
        assertNotNull(start);
        service = Robolectric.buildService(ShipperService.class, start).create();

        String orderId = AppRun.placeAndQuote(UserInfoContext.getToken(app));
        // Advancing the looper by one poll interval lets ShipperService make one poll and pick up
        // the quote.
        ShadowLooper.idleMainLooper(ShipperService.POLL_INTERVAL, TimeUnit.MILLISECONDS);
        AppRun.until("notification", () -> notifications().size() == 1);
        assertTrue(text(notifications().get(0)).contains(orderId));
        AppRun.until("order list refreshed", () -> CacheUtils.get(app).getAsObject("recordList", UnderWayData.class) != null);
        assertEquals(1, CacheUtils.get(app).getAsObject("recordList", UnderWayData.class).getOrderList().get(0).getAcceptNum().intValue());
    }

    /** Logs in on the login screen and returns the main menu intent it opens. */
    Intent login() {
        AppRun.logIn(mobile, PWD);
        // logIn leaves the main menu start queued, so taking the next started activity returns it.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The minute tick the system sends to the receiver the app registers. */
    void tick() {
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes queued service starts until one names cls; starts before it are discarded, and null
     * means none matched.
     */
    Intent startedService(Class<?> cls) {
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            if (i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    static String text(Notification n) {
        // String.valueOf turns missing text into "null", so the contains checks fail rather than
        // throw.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
