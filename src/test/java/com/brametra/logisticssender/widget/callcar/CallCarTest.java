/*
 * Drives the call-car screen in the main menu's first tab through Robolectric. It taps views,
 * fills dialogs, and feeds results from the search, album, saved-address and map screens back into
 * that screen by hand. Each test first calls callCarTab, which can log in and puts the embedded
 * CallCarActivity into the shared field cc. The search helper reads that field, so it only works
 * after callCarTab has run. Asynchronous work is waited out with AppRun.until on a condition, and
 * the end state is checked on screen, in the cache, or by querying the server through AppRun.call.
 */
package com.brametra.logisticssender.widget.callcar;

import static com.brametra.logisticssender.AppRun.app;
import static com.brametra.logisticssender.AppRun.call;
import static com.brametra.logisticssender.AppRun.dialog;
import static com.brametra.logisticssender.AppRun.nextIntent;
import static com.brametra.logisticssender.AppRun.pickFromAlbum;
import static com.brametra.logisticssender.AppRun.png;
import static com.brametra.logisticssender.AppRun.text;
import static com.brametra.logisticssender.AppRun.toasted;
import static com.brametra.logisticssender.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logisticssender.AppRun;
import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.comm.entity.underwayorders.UnderWayData;
import com.brametra.logisticssender.widget.mainmenu.MainMenuActivity;
import com.brametra.logisticssender.widget.map.ChoseAddrFromMapActivity;
import com.brametra.logisticssender.widget.record.RecordOrderContentActivity;
import com.duoduo.app.shipper.R;

import java.util.Calendar;
import java.util.Date;

import net.simonvt.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import stub.server.StubServer;

/** Calling a truck from the main menu's tab 0, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CallCarTest {
    /**
     * Server from setUp, used by callCarTab to register the account that it logs in with.
     */
    StubServer server;
    /**
     * Call-car activity that callCarTab takes from the main menu's tab "0"; every test step and
     * the search helper act on it.
     */
    CallCarActivity cc;
    /**
     * A field rather than a local so that the wait lambda in orderPlacedWholeAndOpened can assign
     * it; it holds the intent that opened the order screen.
     */
    Intent started;

    @Before
    public void setUp() {
        // Runs before each test, so server is set before callCarTab registers an account with it.
        server = AppRun.host();
    }

    @Test
    public void orderPlacedWholeAndOpened() throws Exception {
        // Logs in first, since the order-detail query at the end sends the token held by
        // UserInfoContext.
        callCarTab(true);
        // Origin and destination are two different cities picked through the search screen, so the
        // route passes the distance check that routeUnder500mRefused trips.
        search(R.id.call_car_step1_btn_from, "厦门");
        search(R.id.call_car_step1_btn_to, "泉州");
        ((EditText) cc.findViewById(R.id.call_car_step1_edit_name)).setText("李四");
        ((EditText) cc.findViewById(R.id.call_car_step1_edit_phone)).setText("13912345678");
        cc.findViewById(R.id.call_car_step1_btn_next).performClick();
        // Step 2 counts as reached only once its time row is shown; waiting instead of asserting
        // lets any asynchronous check behind Next finish first.
        AppRun.until("step 2", () -> cc.findViewById(R.id.step2_layout_time).isShown());

        cc.findViewById(R.id.step2_layout_format).performClick();
        View spec = dialog();
        ((RadioButton) spec.findViewById(R.id.dialog_format_radio_type_t)).setChecked(true);
        ((EditText) spec.findViewById(R.id.dialog_format_edit_weight)).setText("2.5");
        ((EditText) spec.findViewById(R.id.dialog_format_edit_num)).setText("3");
        EditText size = spec.findViewById(R.id.dialog_format_edit_height);
        size.setText("12");
        // Checks that the height field keeps what was typed before the dialog is confirmed.
        assertEquals("12", size.getText().toString());
        spec.findViewById(R.id.dialog_format_btn_config).performClick();
        // The goods label is tapped before its edit box is filled, in the order a user would act.
        cc.findViewById(R.id.call_car_step2_txt_goods).performClick();
        ((EditText) cc.findViewById(R.id.call_car_step2_edit_goods)).setText("家具");
        // Album route for the goods photo: the dialog's album choice starts an activity for a
        // result, pickFromAlbum answers it with a PNG and returns the crop request, and that
        // request's OK result is delivered back to cc.
        cc.findViewById(R.id.call_car_step2_btn_takepic1).performClick();
        withText(dialog(), "从相册选择").performClick();
        IntentForResult album = shadowOf(cc).getNextStartedActivityForResult();
        IntentForResult crop = pickFromAlbum(cc, album, png(R.drawable.user_portrait));
        shadowOf(cc).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The upload finishes asynchronously; step2's private goods_img list, read by reflection,
        // holding exactly one entry marks it done.
        AppRun.until("upload", () -> ReflectionHelpers.<java.util.List<?>>getField(cc.step2, "goods_img").size() == 1);

        cc.findViewById(R.id.call_car_step2_btn_next).performClick();
        EditText price = cc.findViewById(R.id.call_car_img_step3_edit_price);
        // The toast text must end with the price field's content, so the wait passes only once the
        // reference price has both been shown and been put in the field.
        AppRun.until("reference price", () -> toasted("计算完成！参考费用：" + price.getText()));
        // The same reference price is stored in the order info and must be positive.
        double reference = cc.orderinfo.getOderinfo().getPrice();
        assertTrue(reference > 0);
        // Backs out to step 2 and comes forward again, so the final price is typed on a re-shown
        // step 3.
        cc.findViewById(R.id.call_car_step3_btn_back).performClick();
        cc.findViewById(R.id.call_car_step2_btn_next).performClick();
        // A lone dot does not parse as a price, so Finish is refused with a toast and no order is
        // placed.
        price.setText(".");
        cc.findViewById(R.id.call_car_step3_btn_finish).performClick();
        assertTrue(toasted("请输入正确的价格"));
        price.setText("350");
        cc.findViewById(R.id.call_car_step3_btn_finish).performClick();
        // A valid price followed by the confirm dialog's order button places the order.
        withText(dialog(), "下单").performClick();
        AppRun.until("order screen", () -> (started = nextIntent(RecordOrderContentActivity.class)) != null);

        String orderId = started.getStringExtra("order_id");
        // Reads the order back from the server by the order_id extra, so the checks below see what
        // was stored rather than what the screen shows.
        JSONObject order = call("sorderDetail", "{\"orderId\":\"" + orderId + "\"}", UserInfoContext.getToken(app()));
        JSONObject info = order.getJSONObject("orderInfo");
        // Each search pick yields a province-prefixed city name and that city's coordinates from
        // its first match.
        assertEquals("福建省厦门市", info.getString("fromAddr"));
        assertEquals("福建省泉州市", info.getString("endAddr"));
        assertEquals(118.0894, info.getDoubleValue("fromWgs84x"), 1e-6);
        assertEquals(24.8741, info.getDoubleValue("endWgs84y"), 1e-6);
        // shipperPrice is the 350 typed over the reference price, not the reference price itself.
        assertEquals(350.0, info.getDoubleValue("shipperPrice"), 0);
        assertEquals(1, info.getIntValue("routeType"));
        assertTrue(info.getDoubleValue("distance") > 50000);
        assertEquals("家具", order.getJSONObject("goodsInfo").getString("name"));
        // A weight of 2.5 typed with the t radio checked is stored as 2500.0, that is 2.5 × 1000.
        assertEquals("2500.0", order.getJSONObject("goodsInfo").getString("weight"));
        assertEquals(1, order.getJSONArray("goodsPicture").size());
        // The one uploaded goods picture is stored with a path starting upload/.
        assertTrue(order.getJSONArray("goodsPicture").getJSONObject(0).getString("picturePath").startsWith("upload/"));
        // After ordering, the under-way list cached under recordList must hold exactly this order;
        // it is filled asynchronously, so it is waited for.
        AppRun.until("under-way list", () -> {
            UnderWayData list = CacheUtils.get(app()).getAsObject("recordList", UnderWayData.class);
            return list != null && list.getOrderList().size() == 1 && orderId.equals(list.getOrderList().get(0).getOrderId());
        });
        // The screen then returns to step 1 with fresh order info, whose origin is null.
        AppRun.until("new order", () -> cc.findViewById(R.id.call_car_step1_btn_next).isShown());
        assertNull(cc.orderinfo.getOderinfo().getFromAddr());
    }

    @Test
    public void routeUnder500mRefused() {
        // No login here: the refusal happens without one.
        callCarTab(false);
        search(R.id.call_car_step1_btn_from, "厦门");
        // Both ends search the same city and take its first match, so they lie under the 500 m the
        // toast names.
        search(R.id.call_car_step1_btn_to, "厦门");
        cc.findViewById(R.id.call_car_step1_btn_next).performClick();
        AppRun.until("refusal", () -> toasted("您选择的发货收货地点距离少于500米，请重新选择"));
        // Step 2 never appears after the refusal.
        assertFalse(cc.findViewById(R.id.step2_layout_time).isShown());
    }

    @Test
    public void searchAndSavedAddressFillTheForm() throws Exception {
        callCarTab(true);
        // Creates one saved address of type 2 directly on the server, so the saved-address list
        // later has exactly one row.
        call("saddrCreate", "{\"addressType\":2,\"address\":\"北京市朝阳区1号\",\"wgs84x\":116.45,\"wgs84y\":39.92,"
                + "\"receiver\":\"王五\",\"receiverPhone\":\"13800000001\",\"addressCity\":\"北京市\"}", UserInfoContext.getToken(app()));
        ReflectionHelpers.setField(cc.step1, "chose_type", 2); // as after an earlier "current location" pick
        // Even with that state set, a search pick writes the city name and its coordinates into
        // the origin.
        search(R.id.call_car_step1_btn_from, "上海");
        assertEquals("上海市", text(cc, R.id.call_car_step1_btn_from));
        assertEquals(121.4737, cc.orderinfo.getOderinfo().getFromWgs84x(), 1e-6);

        // The destination image opens a source dialog; its saved-address choice starts the list
        // screen with request code 3.
        cc.findViewById(R.id.btn_addr_to_img).performClick();
        withText(dialog(), "常用地址").performClick();
        IntentForResult pick = shadowOf(cc).getNextStartedActivityForResult();
        assertEquals(3, pick.requestCode);
        // The list screen is built from the intent cc sent, so it sees the same extras.
        UsedAddressListActivity list = Robolectric.buildActivity(UsedAddressListActivity.class, pick.intent).setup().get();
        ListView lv = list.findViewById(R.id.active_addr_list);
        // The list loads from the server, so the test waits for its one row.
        AppRun.until("saved addresses", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        // populateItems lays out the rows so that getChildAt(0) returns a view to click.
        shadowOf(lv).populateItems();
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // Relays the list's result code and intent back to cc together with the original request
        // intent, as Android would deliver them.
        shadowOf(cc).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The saved address fills the destination text, the receiver name and phone, and the
        // destination latitude.
        assertEquals("北京市朝阳区1号", text(cc, R.id.call_car_step1_btn_to));
        assertEquals("王五", text(cc, R.id.call_car_step1_edit_name));
        assertEquals("13800000001", text(cc, R.id.call_car_step1_edit_phone));
        assertEquals(39.92, cc.orderinfo.getOderinfo().getEndWgs84y(), 1e-6);
    }

    @Test
    public void timeDialogAcrossDecemberGivesJanuaryOfNextYear() {
        callCarTab(false);
        // setStep(2) jumps straight to step 2 without filling step 1.
        cc.setStep(2);
        // Waits for the time row to show text before the server time is overwritten below.
        AppRun.until("server time", () -> text(cc, R.id.step2_txt_time).length() > 0);
        // Deprecated Date constructor: year 125 means 1900 + 125 = 2025, so this is 20 December
        // 2025, 10:00.
        Date december = new Date(125, Calendar.DECEMBER, 20, 10, 0);
        // Server time and current selection are both set by reflection, so the dialog opens in
        // December.
        ReflectionHelpers.setField(cc.step2, "serverTime", december);
        ReflectionHelpers.setField(cc.step2, "selectTime", december);
        cc.findViewById(R.id.step2_layout_time).performClick();
        View dialog = dialog();
        NumberPicker month = dialog.findViewById(R.id.dialog_set_date_month);
        month.setValue(1);
        // The picker's private change listener is called by hand with old value 0 and new value 1,
        // as a user's scroll would call it.
        ReflectionHelpers.<NumberPicker.OnValueChangeListener>getField(month, "mOnValueChangeListener").onValueChange(month, 0, 1);
        dialog.findViewById(R.id.dialog_set_date_btn_config).performClick();
        // Choosing month 1 from 20 December 2025 rolls the year over: the appointment becomes
        // January 2026 and the row shows 2026-01-01.
        Calendar c = Calendar.getInstance();
        c.setTime(cc.orderinfo.getOderinfo().getAppointmentTime());
        assertEquals(2026, c.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, c.get(Calendar.MONTH));
        assertTrue(text(cc, R.id.step2_txt_time).startsWith("2026-01-01"));
        AppRun.unconfirmedMonthIsDropped(cc.findViewById(R.id.step2_layout_time), "2026");
    }

    /** A map pick confirmed before any point was found, and a lone point as the weight, are refused. */
    @Test
    public void aMapPickWithNoPointAndALonePointWeightAreRefused() {
        callCarTab(false);
        cc.findViewById(R.id.btn_addr_to_img).performClick();
        withText(dialog(), "地图选点").performClick();
        IntentForResult pick = shadowOf(cc).getNextStartedActivityForResult();
        ChoseAddrFromMapActivity map = Robolectric.buildActivity(ChoseAddrFromMapActivity.class, pick.intent).setup().get();
        // Confirms the map screen at once, before any point has been found, then hands its result
        // back to cc, which refuses it with a bad-address toast.
        map.findViewById(R.id.chose_addr_from_map_btn_confirm).performClick();
        shadowOf(cc).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertTrue(toasted("地址信息有误，请重新选择"));
        // Jumps to step 2 to reach the spec dialog without a valid route.
        cc.setStep(2);
        cc.findViewById(R.id.step2_layout_format).performClick();
        View spec = dialog();
        ((EditText) spec.findViewById(R.id.dialog_format_edit_weight)).setText(".");
        spec.findViewById(R.id.dialog_format_btn_config).performClick();
        assertTrue(toasted("请输入正确的数字"));
    }

    // ---- the user's moves
    /** Opens the main menu (after logging in on the login screen if asked) and its tab 0. */
    void callCarTab(boolean login) {
        if (login) {
            // Registers an account with password abc123 on server, then logs in with the value
            // register returns and that password.
            AppRun.logIn(AppRun.register(server, "abc123"), "abc123");
        }
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // The main menu hosts its tabs as child activities; tab "0" is fetched from its
        // LocalActivityManager and cast to the call-car activity.
        cc = (CallCarActivity) menu.getLocalActivityManager().getActivity("0");
    }

    /** Searches a place on the search screen that a tap on the address opens, and picks the first match. */
    void search(int addr, String place) {
        // Tapping the address view starts the search screen for a result.
        cc.findViewById(addr).performClick();
        IntentForResult open = shadowOf(cc).getNextStartedActivityForResult();
        // The search screen is built from that started intent.
        SearchAddrFromGdActivity s = Robolectric.buildActivity(SearchAddrFromGdActivity.class, open.intent).setup().get();
        ((EditText) s.findViewById(R.id.search_addr_edit)).setText(place);
        s.findViewById(R.id.search_addr_btn).performClick();
        ListView lv = s.findViewById(R.id.search_addr_list);
        // Matches arrive asynchronously; the test waits for at least one.
        AppRun.until("matches", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        shadowOf(lv).populateItems();
        // Clicking row 0 sets the search screen's result code and intent.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // Relays that result to cc with the original request intent, so the request code cc
        // receives matches the one it used.
        shadowOf(cc).receiveResult(open.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        // Runs pending main-looper work, so cc has finished handling the result before the caller
        // checks the form.
        ShadowLooper.idleMainLooper();
    }
}
