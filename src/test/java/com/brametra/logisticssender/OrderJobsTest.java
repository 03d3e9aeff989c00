/*
 * Exercises the order screens reached from tab 1 of the logged-in main menu. Orders are moved
 * along by posts on the replacement server's drivers' side (AppRun.post) and by the app's own
 * SenderRequest (app). setUp starts the server, builds the main menu, registers a fresh shipper
 * and logs in, so each test begins with a logged-in user and no orders. Tests place orders with
 * place and advance them with entrusted and delivered. They then open the under-way list with
 * recordTab and an order with open or openController, click views, and wait with AppRun.until for
 * the server's answer to reach the screen. The faults section covers date picking across a year
 * end, recreation, cached lists, a late answer and a row missing its update time.
 */
package com.brametra.logisticssender;

import static com.brametra.logisticssender.AccountTest.started;
import static com.brametra.logisticssender.AppRun.dialog;
import static com.brametra.logisticssender.AppRun.obj;
import static com.brametra.logisticssender.AppRun.post;
import static com.brametra.logisticssender.AppRun.text;
import static com.brametra.logisticssender.AppRun.toasted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.brametra.logistics.base.frame.NetImageViewerActivity;
import com.brametra.logisticssender.comm.adapter.OrderListAdapter;
import com.brametra.logisticssender.comm.adapter.SearchedOrderListAdapter;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.order.PlaceOrderData;
import com.brametra.logisticssender.comm.entity.underwayorders.UnderWayOrderEntity;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.widget.callcar.CallCarActivity;
import com.brametra.logisticssender.widget.callcar.UsedAddressListActivity;
import com.brametra.logisticssender.widget.mainmenu.MainMenuActivity;
import com.brametra.logisticssender.widget.map.DriverGpsMapActivity;
import com.brametra.logisticssender.widget.map.OrderDetailMapActivity;
import com.brametra.logisticssender.widget.record.ChangePriceActivity;
import com.brametra.logisticssender.widget.record.DriverDetailActivity;
import com.brametra.logisticssender.widget.record.HistoryOrderListsActivity;
import com.brametra.logisticssender.widget.record.RecordListActivity;
import com.brametra.logisticssender.widget.record.RecordOrderContentActivity;
import com.brametra.logisticssender.widget.more.AddressManageActivity;
import com.brametra.logisticssender.widget.record.SearchOrderActivity;
import com.duoduo.app.shipper.R;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BiConsumer;

import net.simonvt.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stub.server.StubServer;

/** The order jobs from the logged-in main menu's tab 1, the drivers moving the orders on the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Built in setUp before the login. It hosts tab 1's embedded activity and is the Context for
     * every SenderRequest made by app.
     */
    private MainMenuActivity menu;

    @Before
    public void setUp() {
        StubServer server = AppRun.host();
        menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        String mobile = AppRun.register(server, "pw1234");
        // login returns either a token or a "failed: " text; a 32-character result is taken as a
        // successful login.
        assertEquals(32, AccountTest.login(menu, mobile, "pw1234").length());
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void quotesAppearAndOneIsEntrusted() throws Exception {
        String id = place("厦门市思明区湖滨南路1号", "厦门市湖里区仙岳路2号", 200);
        // Two quotes: D1001 at the asked 200 with a note, and D1002 at 180 with a timeout fee.
        post("driverQuote", "driverId", "D1001", "orderId", id, "price", 200, "proclaim", "马上到");
        post("driverQuote", "driverId", "D1002", "orderId", id, "price", 180, "timeoutFee", 1);
        RecordListActivity list = recordTab();
        // The row's status is built from the driver counts the server reports for the order, here
        // with the two quotes just posted.
        assertEquals("已推送给4位司机，2位司机接单", rowText(orders(list), 0, R.id.list_item_status));
        Activity order = open(list, id);
        assertEquals("已有2位师傅意愿接单", text(order, R.id.order_state));
        ListView drivers = (ListView) order.findViewById(R.id.driver_list);
        assertEquals(2, drivers.getAdapter().getCount());
        // getView(1) builds the row of the second quote, D1002 at 180, and its entrust button
        // opens the confirmation dialog.
        drivers.getAdapter().getView(1, null, drivers).findViewById(R.id.entrust_btn).performClick();
        View dialog = dialog();
        // The dialog contrasts the shipper's 200.0 with the driver's 180.0.
        assertEquals("李明不同意200.0元运费成交，意向180.0元。", ((TextView) dialog.findViewById(R.id.driver_exp)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        // Entrusting is asynchronous, so the status text is polled until the server's answer
        // lands.
        AppRun.until("entrusted", () -> text(order, R.id.status).equals("正在等待司机上门接货"));
        assertEquals("已委托13900000002接单，请电话联系", text(order, R.id.order_state));
        // After entrusting, the shown freight is the chosen driver's 180, not the shipper's 200.
        assertEquals("运费  180", text(order, R.id.price));
    }

    @Test
    public void cancelBeforeAndAfterEntrusting() throws Exception {
        // One order still waiting for quotes and one already entrusted, so both cancel paths run.
        String waiting = place("厦门市思明区A路", "厦门市湖里区B路", 120);
        String entrusted = entrusted(place("厦门市思明区C路", "厦门市湖里区D路", 150), "D1001");
        RecordListActivity list = recordTab();
        for (String id : new String[] {waiting, entrusted}) {
            Activity order = open(list, id);
            // The cancel button lives on the detail tab, which detailTab switches to and waits
            // for.
            detailTab(order).findViewById(R.id.cancel_btn).performClick();
            // btn in the base library's dialog layout is the confirming button.
            ShadowDialog.getLatestDialog().findViewById(com.brametra.logistics.R.id.btn).performClick();
            AppRun.until("cancelled " + id, () -> text(order, R.id.status).equals("运单已取消"));
        }
    }

    @Test
    public void changeThePrice() throws Exception {
        String id = place("厦门市思明区E路", "厦门市湖里区F路", 100);
        // The controller is kept so the order screen can be paused and resumed after the price
        // change.
        ActivityController<RecordOrderContentActivity> order = openController(recordTab(), id);
        order.get().findViewById(R.id.change_freight).performClick();
        // Robolectric records the started intent without launching it, so the change-price screen
        // is built from that intent.
        ChangePriceActivity change = Robolectric.buildActivity(ChangePriceActivity.class, started()).setup().get();
        // The current price, 100, is prefilled.
        assertEquals("100", text(change, R.id.price));
        ((EditText) change.findViewById(R.id.new_price)).setText("135");
        change.findViewById(R.id.submit_new_price).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.brametra.logistics.R.id.confirm).performClick();
        AppRun.until("price changed", change::isFinishing);
        // The test expects a pause and resume of the order screen to show the new price.
        order.pause().resume();
        assertEquals("货主出价  135", text(order.get(), R.id.price));
        // The server's stored shipperPrice must also be 135, not just the screen.
        assertEquals(135.0, detail(id).getJSONObject("orderInfo").getDoubleValue("shipperPrice"), 0);
    }

    @Test
    public void confirmDelivery() throws Exception {
        String id = entrusted(place("厦门市思明区G路", "厦门市湖里区H路", 100), "D1001");
        // The driver picks up and delivers on the server, leaving the order waiting for the
        // shipper's confirmation.
        post("driverPickup", "driverId", "D1001", "orderId", id);
        post("driverDeliver", "driverId", "D1001", "orderId", id);
        Activity order = open(recordTab(), id);
        assertEquals("您委托的司机已将货物送达，正在等待您对此进行确认", text(order, R.id.status));
        // In this state op_order is the confirm-delivery action.
        order.findViewById(R.id.op_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.brametra.logistics.R.id.btn).performClick();
        AppRun.until("confirmed", () -> text(order, R.id.status).equals("等待您的评价"));
    }

    @Test
    public void rateTheDriver() throws Exception {
        String id = delivered(place("厦门市思明区I路", "厦门市湖里区J路", 100), "D1004");
        // Delivery is confirmed through SenderRequest, so the order opens in the
        // waiting-for-rating state.
        app((r, l) -> r.confirmDeliver(id, l));
        Activity order = open(recordTab(), id);
        order.findViewById(R.id.op_order).performClick();
        View dialog = dialog();
        // level4 selects four stars, stored on the server as evaluationLevel 4.
        dialog.findViewById(R.id.level4).performClick();
        ((EditText) dialog.findViewById(R.id.evaluation)).setText("准时");
        dialog.findViewById(R.id.submit).performClick();
        // The expected status ends with a space; the comparison is exact.
        AppRun.until("rated", () -> text(order, R.id.status).equals("等待司机的评价 "));
        // The order's first evaluation is the shipper's rating just sent.
        JSONObject eva = detail(id).getJSONArray("evaluation").getJSONObject(0);
        assertEquals(4, eva.getIntValue("evaluationLevel"));
        assertEquals("准时", eva.getString("evaluationInfo"));
    }

    @Test
    public void theTrackIsDrawnFromTheReportedPositions() throws Exception {
        String id = entrusted(place("厦门市思明区K路", "厦门市湖里区L路", 100), "D1002");
        // Pickup first, then two reported positions, 118.10/24.46 and 118.12/24.48.
        post("driverPickup", "driverId", "D1002", "orderId", id);
        post("driverGps", "driverId", "D1002", "orderId", id, "wgs84x", 118.10, "wgs84y", 24.46);
        post("driverGps", "driverId", "D1002", "orderId", id, "wgs84x", 118.12, "wgs84y", 24.48);
        Activity order = open(recordTab(), id);
        detailTab(order).findViewById(R.id.addresses).performClick();
        Activity map = Robolectric.buildActivity(OrderDetailMapActivity.class, started()).setup().get();
        // The polyline list is read once and fills as the track arrives, so the wait polls its
        // size.
        List<PolylineOptions> lines = ((MapView) map.findViewById(R.id.bmapView)).getMap().getPolylines();
        AppRun.until("track", () -> lines.size() == 1);
        List<LatLng> points = lines.get(0).getPoints();
        // Three points: the shipper's start set in place (118.09, 24.45) followed by the two
        // reports. Point 0 therefore has latitude 24.45 and point 2 has longitude 118.12.
        assertEquals(3, points.size());
        assertEquals(24.45, points.get(0).latitude, 1e-9); // the shipper's start
        assertEquals(118.12, points.get(2).longitude, 1e-9);
    }

    @Test
    public void finishedAndCancelledLists() throws Exception {
        // Finished: delivered, confirmed, rated 4 by the shipper and 5 by the driver.
        String done = delivered(place("厦门市思明区M路", "厦门市湖里区N路", 100), "D1004");
        app((r, l) -> r.confirmDeliver(done, l));
        app((r, l) -> r.sendEvaluation(done, "好", 4, l));
        post("driverEval", "driverId", "D1004", "orderId", done, "evaluationLevel", 5);
        String cancelled = place("厦门市思明区O路", "厦门市湖里区P路", 100);
        // Cancelled before any driver was entrusted.
        app((r, l) -> r.cancelOrderBefEntrust(cancelled, l));
        recordTab().findViewById(R.id.record_list_btn_finished_list).performClick();
        // The history screen is built from the intent the finished-list button started.
        HistoryOrderListsActivity history = Robolectric.buildActivity(HistoryOrderListsActivity.class, started()).setup().get();
        ListView finished = (ListView) history.findViewById(R.id.order_list);
        // The adapter is null until the list first loads, so it is checked before counting.
        AppRun.until("finished list", () -> finished.getAdapter() != null && finished.getAdapter().getCount() == 1);
        // The row shows the word for the shipper's level-4 rating.
        assertEquals("满意", rowText(finished, 0, R.id.list_item_evaluation));
        history.findViewById(R.id.canceled_or_out_of_date).performClick();
        // The cancelled list's fragment is added on the tab click, making it the second fragment.
        AppRun.until("cancelled tab", () -> history.getSupportFragmentManager().getFragments().size() == 2);
        ListView invalid = (ListView) history.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.order_list);
        AppRun.until("cancelled list", () -> invalid.getAdapter().getCount() == 1);
        assertEquals("已取消", rowText(invalid, 0, R.id.list_item_content));
        assertEquals("厦门市思明区O路", rowText(invalid, 0, R.id.list_item_order_from));
    }

    @Test
    public void aSearchFindsAnOrderByNumberAndByAddress() throws Exception {
        // Confirmed and rated by the driver only, so the row must show the unrated label.
        String rated = delivered(place("厦门市思明区Q路", "厦门市湖里区R路", 100), "D1004");
        app((r, l) -> r.confirmDeliver(rated, l));
        post("driverEval", "driverId", "D1004", "orderId", rated, "evaluationLevel", 5); // 6: the shipper has not rated
        // Starts in a different city, so the address search below can pick out this order alone.
        String other = place("泉州市丰泽区S路", "厦门市湖里区T路", 100);
        recordTab().findViewById(R.id.record_list_btn_search).performClick();
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class, started()).setup().get();
        ((EditText) search.findViewById(R.id.order_number)).setText(rated);
        // Searches by order number and expects exactly one row.
        find(search, 1);
        assertEquals("未评价", rowText(results(search), 0, R.id.list_item_evaluation));
        ((EditText) search.findViewById(R.id.order_number)).setText("");
        ((EditText) search.findViewById(R.id.order_start_addr)).setText("丰泽区S路");
        // A part of the start address is enough to match.
        find(search, 1);
        assertEquals("泉州市丰泽区S路", rowText(results(search), 0, R.id.list_item_order_from));
        results(search).performItemClick(null, 0, 0);
        // The clicked result opens the order whose id is carried in the order_id extra.
        assertEquals(other, started().getStringExtra("order_id"));
    }

    @Test
    public void theDriverProfileShowsTheTruckStyleAndOpensTheDriversPosition() throws Exception {
        String id = place("厦门市思明区U路", "厦门市湖里区V路", 100);
        // A single quote, from D1003, which is then row 0 of the driver list.
        post("driverQuote", "driverId", "D1003", "orderId", id, "price", 100);
        Activity order = open(recordTab(), id);
        ((ListView) order.findViewById(R.id.driver_list)).performItemClick(null, 0, 0);
        Activity driver = Robolectric.buildActivity(DriverDetailActivity.class, started()).setup().get();
        // The truck fields fill only after the driver's profile answer, so the wait keys on the
        // truck number.
        AppRun.until("driver", () -> text(driver, R.id.truck_number).equals("冀C24680"));
        assertEquals("栏板", text(driver, R.id.truck_style));
        assertEquals("普通货车", text(driver, R.id.truck_type));
        // The distance view opens the map of the driver's reported position.
        driver.findViewById(R.id.distance).performClick();
        Activity map = Robolectric.buildActivity(DriverGpsMapActivity.class, started()).setup().get();
        // Marker 0 is the driver's position as the server reported it.
        MarkerOptions marker = ((MapView) map.findViewById(R.id.bmapView)).getMap().getMarkers().get(0);
        assertEquals(39.8687, marker.getPosition().latitude, 1e-9);
        assertEquals(116.4836, marker.getPosition().longitude, 1e-9);
        assertEquals("廊坊市", text(map, R.id.order_map_txt_to_addr));
    }

    @Test
    public void anEntrustedOrderCallsItsDriverAndIsShared() throws Exception {
        String id = entrusted(place("厦门市思明区W路", "厦门市湖里区X路", 100), "D1001");
        Activity order = open(recordTab(), id);
        assertEquals("正在等待司机上门接货", text(order, R.id.status));
        // Calling the driver starts ACTION_CALL with the number the server holds for D1001.
        order.findViewById(R.id.call_driver).performClick();
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
        // withText finds the visible share view by its label, since the check is made by label
        // rather than by id.
        AppRun.withText(order, "转发").performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the plain-text share, whose text joins from, to, order id and the
        // current status.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("从厦门市思明区W路发往厦门市湖里区X路的运单" + id + "，当前状态为等待司机接货", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theGoodsPictureOpensTheImageViewer() throws Exception {
        File pic = new File(AppRun.app().getFilesDir(), "goods.png");
        // The raw resource's bytes are written to a file so UploadPic can read it through a file
        // Uri.
        byte[] png = AppRun.png(R.drawable.user_portrait);
        AppRun.write(Uri.fromFile(pic), png);
        // The upload answer's data carries imgPath, which place then sends as the goods picture.
        String path = JSON.parseObject(app((r, l) -> r.UploadPic(Uri.fromFile(pic).toString(), 1, l)).getData().toString()).getString("imgPath");
        String id = place("厦门市思明区Y路", "厦门市湖里区Z路", 100, path);
        detailTab(open(recordTab(), id)).findViewById(R.id.img).performClick();
        Intent viewer = started();
        assertEquals(NetImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        String[] urls = viewer.getStringArrayExtra("imageUrls");
        // The viewer gets one URL, built from the server's image path.
        assertArrayEquals(new String[] {"http://127.0.0.1:18080/img/" + path}, urls);
        // Downloading that URL must return exactly the uploaded bytes.
        assertArrayEquals(png, AppRun.read(new URL(urls[0]).openStream()));
    }

    // ------------------------------------------------------------------ faults

    /** From a December date, January is next year's month 1 (also when the dialog is reopened) and the day picker keeps its whole range. */
    @Test
    public void theSearchDateCrossesIntoTheNextYear() {
        // Built on its own, without the main menu, because only its date dialog is tested.
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        Calendar dec = Calendar.getInstance();
        // 15 December 2030, 10:07 is set by reflection as both the server time and the selected
        // time, so the dialog opens in December.
        dec.set(2030, Calendar.DECEMBER, 15, 10, 7);
        ReflectionHelpers.setField(search, "serverTime", dec.getTime());
        ReflectionHelpers.setField(search, "selectTime", dec.getTime());
        search.findViewById(R.id.search_date).performClick();
        View dialog = dialog();
        NumberPicker months = (NumberPicker) dialog.findViewById(R.id.dialog_set_date_month);
        NumberPicker days = (NumberPicker) dialog.findViewById(R.id.dialog_set_date_day);
        // Picker values are indices: day 3 becomes the 4th, and month 1 becomes January of the
        // next year, giving 2031-01-04.
        days.setValue(3);
        months.setValue(1);
        // setValue does not notify the listener, so the stored listener is called by hand with 0
        // to 1, as a scroll would.
        NumberPicker.OnValueChangeListener l = ReflectionHelpers.getField(months, "mOnValueChangeListener");
        l.onValueChange(months, 0, 1);
        // The month change must leave the day picker starting at 0 with its value 3 kept.
        assertEquals(0, days.getMinValue());
        assertEquals(3, days.getValue());
        dialog.findViewById(R.id.dialog_set_date_btn_config).performClick();
        assertEquals("2031-01-04 10:10", text(search, R.id.order_date));
        // Reopening the dialog and confirming again must keep the chosen date.
        search.findViewById(R.id.search_date).performClick(); // reopened, the month kept
        dialog().findViewById(R.id.dialog_set_date_btn_config).performClick();
        assertEquals("2031-01-04 10:10", text(search, R.id.order_date));
        // The shared check runs last, with the year now 2031.
        AppRun.unconfirmedMonthIsDropped(search.findViewById(R.id.search_date), "2031");
    }

    /** Recreated as on a rotation, each screen that adds its own fragments holds them once. */
    @Test
    public void recreatedScreensHoldTheirFragmentsOnce() {
        // Each of these screens adds fragments of its own.
        for (Class<? extends FragmentActivity> screen : Arrays.asList(HistoryOrderListsActivity.class, RecordOrderContentActivity.class,
                UsedAddressListActivity.class, AddressManageActivity.class, CallCarActivity.class)) {
            ActivityController<? extends FragmentActivity> c = Robolectric.buildActivity(screen).setup();
            int fragments = c.get().getSupportFragmentManager().getFragments().size();
            // A recreate that added its fragments again would raise the count; the screen's name
            // labels any failure.
            assertEquals(screen.getSimpleName(), fragments, c.recreate().get().getSupportFragmentManager().getFragments().size());
        }
    }

    /** A finished row still opens while a refresh is under way, and a new cancelled list shows its cached rows at once. */
    @Test
    public void historyListsKeepTheirRowsWhileRefreshingAndShowTheirCache() throws Exception {
        // One finished order (confirmed but unrated) and one cancelled order, one for each history
        // tab.
        String done = delivered(place("厦门市思明区A1路", "厦门市湖里区B1路", 100), "D1004");
        app((r, l) -> r.confirmDeliver(done, l));
        String cancelled = place("厦门市思明区C1路", "厦门市湖里区D1路", 100);
        app((r, l) -> r.cancelOrderBefEntrust(cancelled, l));
        ActivityController<HistoryOrderListsActivity> history = Robolectric.buildActivity(HistoryOrderListsActivity.class).setup();
        ListView finished = (ListView) history.get().findViewById(R.id.order_list);
        AppRun.until("finished list", () -> finished.getAdapter() != null && finished.getAdapter().getCount() == 1);
        // Pausing and resuming starts a refresh, and the click right after must still reach the
        // existing row.
        history.pause().resume();
        finished.performItemClick(null, 0, 0);
        assertEquals(done, started().getStringExtra("order_id"));
        history.get().findViewById(R.id.canceled_or_out_of_date).performClick();
        // Loading the cancelled tab once here fills the cache that the next screen reads.
        AppRun.until("cancelled list", () -> history.get().getSupportFragmentManager().getFragments().size() == 2
                && ((ListView) history.get().getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.order_list)).getCount() == 1);
        // A second history screen is built from scratch.
        HistoryOrderListsActivity again = Robolectric.buildActivity(HistoryOrderListsActivity.class).setup().get();
        again.findViewById(R.id.canceled_or_out_of_date).performClick();
        // Runs the tab's fragment add at once, so the row count below is checked with no wait, and
        // only cached rows can satisfy it.
        again.getSupportFragmentManager().executePendingTransactions();
        ListView invalid = (ListView) again.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.order_list);
        assertEquals(1, invalid.getCount());
    }

    /** The cancel's answer arriving after the order screen was left is taken without the screen. */
    @Test
    public void aCancelAnsweredAfterTheScreenWasLeft() throws Exception {
        // Cancelled from the detail tab, then the screen is destroyed before the answer is
        // handled.
        String id = place("厦门市思明区E1路", "厦门市湖里区F1路", 100);
        ActivityController<RecordOrderContentActivity> order = openController(recordTab(), id);
        detailTab(order.get()).findViewById(R.id.cancel_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.brametra.logistics.R.id.btn).performClick();
        order.pause().stop().destroy();
        // The success toast must still appear with the screen gone; toasted looks for the app's
        // own toast view.
        AppRun.until("cancelled", () -> toasted("运单取消成功"));
    }

    /** A picked-up or delivered row with no update time shows its status without one. */
    @Test
    public void anUnderWayRowWithNoUpdateTime() {
        ArrayList<UnderWayOrderEntity> rows = new ArrayList<>();
        // Status 3 and no update-time field; the adapter must render the status alone.
        rows.add(JSON.parseObject("{orderId:'1',orderType:0,appointmentTime:0,routeType:2,truckType:5,status:3}", UnderWayOrderEntity.class));
        View row = new OrderListAdapter(menu, rows).getView(0, null, new ListView(menu));
        assertEquals("司机已接货", text(row, R.id.list_item_status));
    }

    // ------------------------------------------------------------------ helpers

    /** Tab 1 of the logged-in main menu, once its under-way list has answered. */
    private RecordListActivity recordTab() {
        ViewGroup bar = (ViewGroup) menu.findViewById(com.brametra.logistics.R.id.group_mainframe_custom_content_bottombar);
        // Child 1 of the bottom bar is tab 1.
        bar.getChildAt(1).performClick();
        // The tab's screen is an embedded activity registered under the id "1".
        RecordListActivity list = (RecordListActivity) menu.getLocalActivityManager().getActivity("1");
        ListView rows = orders(list);
        // Done when data rows exceed the header rows or the no-data label shows, so an empty list
        // does not time out.
        AppRun.until("under-way list", () -> rows.getCount() > rows.getHeaderViewsCount()
                || list.findViewById(R.id.record_txt_nodata).getVisibility() == View.VISIBLE);
        return list;
    }

    private static ListView orders(RecordListActivity list) {
        return (ListView) list.findViewById(R.id.order_list);
    }

    private Activity open(RecordListActivity list, String id) {
        return openController(list, id).get();
    }

    /** A row of the under-way list opens the order; waits until its data is shown and the loading layer gone. */
    private ActivityController<RecordOrderContentActivity> openController(RecordListActivity list, String id) {
        // position finds the row by order id; the click starts the order screen's intent.
        orders(list).performItemClick(null, position(orders(list), id), 0);
        ActivityController<RecordOrderContentActivity> c = Robolectric.buildActivity(RecordOrderContentActivity.class, started()).setup();
        ViewGroup content = (ViewGroup) c.get().findViewById(com.brametra.logistics.R.id.return_bar_container);
        // The container holds one child once the loading layer has been removed.
        AppRun.until("order " + id, () -> text(c.get(), R.id.order_number).equals(id) && content.getChildCount() == 1);
        return c;
    }

    private static Activity detailTab(Activity order) {
        order.findViewById(R.id.detail).performClick();
        // The cancel button exists only once the detail tab's layout is in place.
        AppRun.until("details tab", () -> order.findViewById(R.id.cancel_btn) != null);
        return order;
    }

    /**
     * Positions include header rows, whose items are null and skipped.
     */
    private static int position(ListView list, String id) {
        for (int p = 0; p < list.getCount(); p++) {
            Object item = list.getItemAtPosition(p);
            // getOrderId is called reflectively because the rows of different lists are different
            // classes.
            if (item != null && id.equals(ReflectionHelpers.callInstanceMethod(item, "getOrderId"))) return p;
        }
        throw new AssertionError("no row for " + id);
    }

    private static String rowText(ListView list, int p, int view) {
        ListAdapter a = list.getAdapter();
        // Unwrapping the header adapter makes p index data rows only, with no header offset.
        if (a instanceof android.widget.HeaderViewListAdapter) a = ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter();
        return ((TextView) a.getView(p, null, list).findViewById(view)).getText().toString();
    }

    private static ListView results(Activity search) {
        return (ListView) search.findViewById(R.id.search_result);
    }

    private void find(SearchOrderActivity search, int count) {
        ((SearchedOrderListAdapter) results(search).getAdapter()).refreshData(null);
        ViewGroup bar = (ViewGroup) search.findViewById(com.brametra.logistics.R.id.menu);
        // The first child of the search screen's menu bar is the search action.
        bar.getChildAt(0).findViewById(com.brametra.logistics.R.id.text).performClick();
        AppRun.until("search", () -> results(search).getAdapter().getCount() == count);
    }

    /** Places an order through the app's SenderRequest as the call-car step 3 does. */
    private String place(String from, String to, double price, String... pictures) {
        // Fixed start and end coordinates; the track test relies on the start being 118.09/24.45.
        JSONObject info = obj("fromAddr", from, "endAddr", to, "fromWgs84x", 118.09, "fromWgs84y", 24.45,
                "endWgs84x", 118.15, "endWgs84y", 24.50, "appointmentTime", System.currentTimeMillis(),
                "shipperPrice", price, "distance", 8000.0, "routeType", 2, "receiptType", 0, "orderType", 0);
        // One drop-off at the destination, plus one goodsPictures entry per path given (none by
        // default).
        JSONObject order = obj("oderinfo", info, "goodsinfo", obj("name", "家具", "weight", 500.0, "volume", 2.0, "number", "3"),
                "require", obj("truckingType", 1, "truckType", 5, "truckStyle", 1), "toaddr",
                java.util.Collections.singletonList(obj("addre", to, "addrType", 1, "addreOrder", 1)),
                "goodsPictures", Arrays.stream(pictures).map(p -> obj("picturePath", p)).toArray());
        // The order goes out as a JSON string, the way the app submits it.
        ResResult r = app((req, l) -> req.submitOrderInfo(JSON.toJSONString(order), l));
        // The answer's data parses as PlaceOrderData, which carries the new id.
        return JSON.parseObject(r.getData().toString(), PlaceOrderData.class).getOrderId();
    }

    private String entrusted(String id, String driverId) throws Exception {
        // The driver must quote before the shipper can entrust them.
        post("driverQuote", "driverId", driverId, "orderId", id, "price", 100);
        app((r, l) -> r.entrustDriver(driverId, id, l));
        return id;
    }

    private String delivered(String id, String driverId) throws Exception {
        entrusted(id, driverId);
        // Pickup then delivery by the same driver, leaving the order waiting for the shipper's
        // confirmation.
        post("driverPickup", "driverId", driverId, "orderId", id);
        post("driverDeliver", "driverId", driverId, "orderId", id);
        return id;
    }

    private JSONObject detail(String id) {
        // The order's detail JSON, used to check what the server stored.
        return JSON.parseObject(app((r, l) -> r.getOrderDetail(id, l)).getData().toString());
    }

    /** One SenderRequest call from the main menu, waited for; its result code must be 0. */
    private ResResult app(BiConsumer<SenderRequest, RequestListenner> call) {
        // One-slot array filled by the listener; null until the answer arrives.
        ResResult[] answer = new ResResult[1];
        call.accept(new SenderRequest(menu), new RequestListenner() {
            public void onSuccess(Object obj) { answer[0] = (ResResult) obj; }
            // A failure throws inside the listener instead of leaving the slot empty until the
            // timeout.
            public void onFailure(int errorNo) { throw new AssertionError("request failed: " + errorNo); }
        });
        AppRun.until("the server's answer", () -> answer[0] != null);
        ResResult res = answer[0];
        // The server's errMessage serves as the assertion message when the result code is not 0.
        assertEquals(res.getErrMessage(), 0, res.getResultCode());
        return res;
    }
}
