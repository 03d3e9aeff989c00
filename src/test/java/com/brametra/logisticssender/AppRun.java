package com.brametra.logisticssender;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.brametra.logistics.base.utils.DES;
import com.brametra.logisticssender.widget.user.login.LoginActivity;
import com.duoduo.app.shipper.R;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.function.BooleanSupplier;
import net.simonvt.numberpicker.NumberPicker;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import stub.server.StubServer;

/**
 * The host's part of a run here, not the app's: the replacement server on this machine, the SDK
 * flag that embedded (LocalActivityManager) activities need off under Robolectric, and waiting on
 * the main looper while the server answers over real loopback sockets. Also what the tests share:
 * calls on the server from outside the app, a fresh user, and finding screens, views and toasts.
 */
public final class AppRun {

    /** Test runs on one machine share the server's fixed ports: a run waits for the one before it. */
    private static FileLock ports;

    private static long seq = System.currentTimeMillis() % 10000000L * 10;

    private AppRun() {
    }

    /** Starts the replacement server (once per JVM) and readies the host; call from each test's setup. */
    public static StubServer host() {
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl();
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
        // each test is a new start of the app's process: no singleton outlives its Application
        ReflectionHelpers.setStaticField(com.brametra.logisticssender.comm.UserManager.class, "INSTANCE", null);
        // this host has no phone maker's device-id service, which Baidu's statistics library binds to
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
        try {
            if (ports == null) {
                ports = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "shipper-server.lock"),
                        StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return StubServer.start();
    }

    /** Runs the main looper until the condition holds, failing after 15 s. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- the server, outside the app

    /** One call on the server's trade endpoint (token null: none); its result code must be 0; returns its data. */
    public static JSONObject call(String txcode, String data, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/dis/controller.do?trade").openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("txcode=" + txcode + "&sourceType=0&data=" + URLEncoder.encode(data, "UTF-8")
                        + (token == null ? "" : "&token=" + token)).getBytes("UTF-8"));
            }
            JSONObject reply = JSON.parseObject(new String(read(c.getInputStream()), "UTF-8"));
            assertEquals(txcode + ": " + reply.getString("errMessage"), 0, reply.getIntValue("resultCode"));
            return reply.getJSONObject("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A call without a token, as the drivers' side makes them, its data given as keys and values. */
    public static JSONObject post(String txcode, Object... keysAndValues) {
        return call(txcode, obj(keysAndValues).toJSONString(), null);
    }

    /** A JSON object of the keys and values, in their order. */
    public static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    /** A mobile number no other test has used. */
    public static synchronized String newMobile() {
        return String.format("138%08d", seq++ % 100000000L);
    }

    /** Registers a shipper of a new mobile on the server (captcha from the server's SMS log); returns the mobile. */
    public static String register(StubServer server, String password) {
        String mobile = newMobile();
        post("registerCaptcha", "mobile", mobile, "userType", 0);
        post("sregister", "mobile", mobile, "password", new DES().getEncString(password), "shipperType", 1,
                "captchaCode", server.lastCaptcha(mobile));
        return mobile;
    }

    /** The user places an order; a driver quotes on it (drivers' side of the server); returns the order's id. */
    public static String placeAndQuote(String token) {
        String orderId = call("placeOrder", "{\"oderinfo\":{\"shipperPrice\":300,\"fromAddr\":\"A\",\"endAddr\":\"B\"},"
                + "\"goodsinfo\":{},\"require\":{},\"toaddr\":[]}", token).getString("orderId");
        post("driverQuote", "driverId", "D1001", "orderId", orderId, "price", 280);
        return orderId;
    }

    // ---- files

    /** All of a stream's bytes; closes it. */
    public static byte[] read(InputStream in) throws IOException {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }

    /** The bytes of one of the app's raw resources (an image). */
    public static byte[] png(int res) throws IOException {
        return read(app().getResources().openRawResource(res));
    }

    /** What the gallery holds or the camera or crop screen writes. */
    public static void write(Uri out, byte[] bytes) throws IOException {
        Files.write(Paths.get(out.getPath()), bytes);
    }

    /** The user picks a picture of these bytes in the album the activity opened; returns the crop screen's request, its output written. */
    public static IntentForResult pickFromAlbum(Activity a, IntentForResult album, byte[] picture) throws IOException {
        File picked = new File(app().getFilesDir(), "picked.png");
        write(Uri.fromFile(picked), picture);
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        write((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), picture);
        return crop;
    }

    // ---- the app's screens

    /** The app under test. */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The login screen with the mobile and password typed in. */
    public static LoginActivity fillLogin(String mobile, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.login_edit_phone)).setText(mobile);
        ((TextView) a.findViewById(R.id.login_edit_pwd)).setText(password);
        return a;
    }

    /** Logs in on the login screen and waits until it closes. */
    public static void logIn(String mobile, String password) {
        LoginActivity login = fillLogin(mobile, password);
        login.findViewById(R.id.login_btn_login).performClick();
        until("login", login::isFinishing);
    }

    /** The next started activity of this class (others started before it are passed over), or null. */
    public static Intent nextIntent(Class<?> cls) {
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** The latest dialog's views. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The shown text view with this text in the activity's window, or null. */
    public static View withText(Activity a, String text) {
        return withText(a.getWindow().getDecorView(), text);
    }

    /** The shown text view with this text in v or below it, or null. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The date dialog that opener opens, scrolled to February and closed unconfirmed, reopens on January of this year. */
    public static void unconfirmedMonthIsDropped(View opener, String year) {
        opener.performClick();
        NumberPicker scrolled = (NumberPicker) dialog().findViewById(R.id.dialog_set_date_month);
        ReflectionHelpers.<NumberPicker.OnValueChangeListener>getField(scrolled, "mOnValueChangeListener").onValueChange(scrolled, 1, 2);
        ShadowDialog.getLatestDialog().dismiss();
        opener.performClick();
        assertEquals(year, text(dialog(), R.id.dialog_set_date_year));
        assertEquals(30, ((NumberPicker) dialog().findViewById(R.id.dialog_set_date_day)).getMaxValue()); // January's 31 days
    }

    /** The text of the text view with this id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the text view with this id below v. */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Whether a toast of the app's own view with this text was shown. */
    public static boolean toasted(String text) {
        for (Toast t : shadowOf(app()).getShownToasts()) {
            if (t.getView() instanceof TextView && text.contentEquals(((TextView) t.getView()).getText())) {
                return true;
            }
        }
        return false;
    }
}
