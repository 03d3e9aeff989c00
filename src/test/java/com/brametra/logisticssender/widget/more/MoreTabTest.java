/*
 * Drives the More tab of the main menu through Robolectric. It covers profile edits and portrait
 * upload, password change, feedback, logout, the version check, the help pages, recommending,
 * messages, saved addresses and the map picker. setUp registers an account, and tests log in
 * through moreTab, which keeps the main menu's controller in mainMenu so they can cycle it or
 * check that it finished. Screens that are started are built from their recorded intents by next,
 * and results from activities started for a result are relayed back by hand with receiveResult.
 * Server effects are waited out with AppRun.until and checked through toasts, the cache, or direct
 * server calls.
 */
package com.brametra.logisticssender.widget.more;

import static com.brametra.logisticssender.AppRun.app;
import static com.brametra.logisticssender.AppRun.call;
import static com.brametra.logisticssender.AppRun.dialog;
import static com.brametra.logisticssender.AppRun.logIn;
import static com.brametra.logisticssender.AppRun.nextIntent;
import static com.brametra.logisticssender.AppRun.pickFromAlbum;
import static com.brametra.logisticssender.AppRun.placeAndQuote;
import static com.brametra.logisticssender.AppRun.png;
import static com.brametra.logisticssender.AppRun.read;
import static com.brametra.logisticssender.AppRun.text;
import static com.brametra.logisticssender.AppRun.toasted;
import static com.brametra.logisticssender.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logisticssender.AppRun;
import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.comm.entity.userinfo.ShipperBaseInfoEntity;
import com.brametra.logisticssender.comm.util.UserUtils;
import com.brametra.logisticssender.service.PushService2;
import com.brametra.logisticssender.widget.callcar.UsedAddrDetailActivity;
import com.brametra.logisticssender.widget.mainmenu.MainMenuActivity;
import com.brametra.logisticssender.widget.map.ChoseAddrFromMapActivity;
import com.brametra.logisticssender.widget.more.mymsg.MyMsgActivity;
import com.brametra.logisticssender.widget.more.mymsg.MyMsgDetailActivity;
import com.brametra.logisticssender.widget.more.offlinemap.OfflineMapActivity;
import com.brametra.logisticssender.widget.more.recommend.RecommendActivity;
import com.brametra.logisticssender.widget.more.settings.AboutUsActivity;
import com.brametra.logisticssender.widget.more.settings.ChangePswdActivity;
import com.brametra.logisticssender.widget.more.settings.FeedBackActivity;
import com.brametra.logisticssender.widget.more.settings.SettingsActivity;
import com.brametra.logisticssender.widget.more.userdata.UserDataActivity;
import com.brametra.logisticssender.widget.user.login.LoginActivity;
import com.duoduo.app.shipper.R;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** The More tab's jobs, from the logged-in main menu's tab 2, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    /**
     * Password given to register in setUp and used by most logins.
     */
    static final String PWD = "abc123";
    StubServer server;
    /**
     * Account name returned by register; the header shows it until a profile name is saved.
     */
    String mobile;
    /**
     * Controller of the main menu that moreTab built last, kept so tests can pause and resume it
     * or check that it finishes.
     */
    ActivityController<MainMenuActivity> mainMenu;

    @Before
    public void setUp() {
        server = AppRun.host();
        // Registered before any test runs, so moreTab can log in with mobile and PWD.
        mobile = AppRun.register(server, PWD);
    }

    @Test
    public void profileSavedShowsInHeader() {
        MoreActivity more = moreTab(PWD);
        // With no profile name saved yet, the header shows the account's mobile.
        assertEquals(mobile, text(more, R.id.name));
        more.findViewById(R.id.more_user_info).performClick();
        UserDataActivity data = next(UserDataActivity.class);
        // The row around the name value is tapped before typing, in the order a user would act.
        row(data, R.id.name_text).performClick();
        ((EditText) data.findViewById(R.id.name_edit)).setText("张三");
        row(data, R.id.company_text).performClick();
        ((EditText) data.findViewById(R.id.company_edit)).setText("快运公司");
        // Saving is asynchronous; after the success toast the profile screen is finishing.
        waitToast(withText(data, "保存"), "保存成功");
        assertTrue(data.isFinishing());
        // The new name is checked in the header only after the main menu has been paused and
        // resumed.
        mainMenu.pause().resume();
        assertEquals("张三", text(more, R.id.name));
    }

    /** With no cached profile the screen opens empty, and saving it still sends the name. */
    @Test
    public void profileSavedWithNoCachedOne() {
        MoreActivity more = moreTab(PWD);
        // Deletes the profile cached under ShipperBaseInfoEntity before the profile screen opens,
        // so it starts with none.
        CacheUtils.get(app()).delete("ShipperBaseInfoEntity");
        more.findViewById(R.id.more_user_info).performClick();
        UserDataActivity data = next(UserDataActivity.class);
        row(data, R.id.name_text).performClick();
        ((EditText) data.findViewById(R.id.name_edit)).setText("张三");
        waitToast(withText(data, "保存"), "保存成功");
        assertTrue(data.isFinishing());
    }

    @Test
    public void portraitUploadedAndShown() throws Exception {
        MoreActivity more = moreTab(PWD);
        more.findViewById(R.id.more_user_info).performClick();
        UserDataActivity data = next(UserDataActivity.class);
        data.findViewById(R.id.portrait_img).performClick();
        withText(dialog(), "从相册选择").performClick();
        IntentForResult album = shadowOf(data).getNextStartedActivityForResult();
        // The album choice starts an ACTION_PICK activity for a result.
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        byte[] png = png(R.drawable.user_portrait);
        // pickFromAlbum answers the pick with these PNG bytes and returns the crop request that
        // follows it.
        IntentForResult crop = pickFromAlbum(data, album, png);
        // Counts the progress dialogs shown so far, so that a new spinner from the upload can be
        // told apart from earlier ones.
        long spinners = spinners();
        shadowOf(data).receiveResult(crop.intent, Activity.RESULT_OK, null);
        ImageView portrait = data.findViewById(R.id.portrait_img);
        // The chosen picture is shown as a bitmap at once, before the upload has ended.
        assertTrue(portrait.getDrawable() instanceof BitmapDrawable);
        // Waits until a further progress dialog has been shown and the latest dialog is no longer
        // showing.
        AppRun.until("the upload's spinner to go", () -> spinners() > spinners && !ShadowDialog.getLatestDialog().isShowing());
        waitToast(withText(data, "保存"), "保存成功");
        // Saving stores the uploaded path, starting upload/, in the cached profile.
        String photo = CacheUtils.get(app()).getAsObject("ShipperBaseInfoEntity", ShipperBaseInfoEntity.class).getPhoto();
        assertTrue(photo.startsWith("upload/"));
        // Fetches that file from the server's img path over HTTP and checks that its length equals
        // the PNG that was sent.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/img/" + photo).openConnection();
        assertEquals(png.length, read(c.getInputStream()).length);
    }

    @Test
    public void changedPasswordLogsIn() {
        MoreActivity more = moreTab(PWD);
        SettingsActivity settings = settings(more);
        settings.findViewById(R.id.settings_change_pswd).performClick();
        ChangePswdActivity change = next(ChangePswdActivity.class);
        ((EditText) change.findViewById(R.id.settings_old_pswd)).setText(PWD);
        ((EditText) change.findViewById(R.id.settings_new_pswd)).setText("xyz789");
        ((EditText) change.findViewById(R.id.settings_new_pswd_again)).setText("xyz789");
        // After the success toast, moreTab logs in again with the new password; getting a tab back
        // shows the login worked.
        waitToast(withText(change, "确定"), "密码修改成功");
        assertNotNull(moreTab("xyz789"));
    }

    @Test
    public void feedbackRefusedWhenEmptySentWhenFilled() {
        SettingsActivity settings = settings(moreTab(PWD));
        settings.findViewById(R.id.settings_feedback).performClick();
        FeedBackActivity feedback = next(FeedBackActivity.class);
        // Send with nothing chosen or typed is refused with a toast, and the screen stays open.
        withText(feedback, "发送").performClick();
        assertTrue(toasted("请选择或输入您的意见"));
        assertFalse(feedback.isFinishing());
        ((RadioGroup) feedback.findViewById(R.id.feedback_items)).getChildAt(0).performClick();
        waitToast(withText(feedback, "发送"), "您的反馈已发送，感谢您的宝贵意见！");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        SettingsActivity settings = settings(moreTab(PWD));
        settings.findViewById(R.id.log_out).performClick();
        // Logout asks for confirmation first.
        withText(dialog(), "确定").performClick();
        // next fails unless the login screen was started.
        next(LoginActivity.class);
        // Logout clears the login state and the saved password, stops PushService2, and finishes
        // both the settings screen and the main menu.
        assertFalse(UserUtils.checkLogin(app()));
        assertEquals("", UserInfoContext.getPassword(app()));
        assertEquals(PushService2.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(mainMenu.get().isFinishing());
    }

    @Test
    public void checkVersionSaysLatestOrOffersTheUpdate() {
        SettingsActivity settings = settings(moreTab(PWD));
        // With no newer version set on the server, the check reports that the app is current.
        waitToast(settings.findViewById(R.id.more_settings_check_new_version), "您的应用已经是最新版本！");
        // Makes version 99, named 9.9, the server's latest.
        server.setLatestVersion(99, "9.9", null);
        try {
            settings.findViewById(R.id.more_settings_check_new_version).performClick();
            // Waits until the latest dialog exists and holds the new version's title text.
            AppRun.until("the update prompt", () -> ShadowDialog.getLatestDialog() != null
                    && withText(dialog(), "发现新版本 9.9") != null);
        } finally {
            // Restores the server's latest version whether or not the prompt appeared.
            server.setLatestVersion(0, null, null);
        }
    }

    @Test
    public void pagesOpenWithTheirTitles() {
        MoreActivity more = moreTab(PWD);
        more.findViewById(R.id.more_offline_map).performClick();
        // The title view's id comes from the base library's R class, not the app's own.
        assertEquals("离线地图", text(next(OfflineMapActivity.class), com.brametra.logistics.R.id.title));
        SettingsActivity settings = settings(more);
        settings.findViewById(R.id.more_settings_help).performClick();
        CommonWebViewActivity help = next(CommonWebViewActivity.class);
        assertEquals("问题与答案", text(help, com.brametra.logistics.R.id.title));
        // The help and agreement pages load server pages with userType=0.
        assertEquals("http://127.0.0.1:18080/wap/help.do?list&userType=0",
                shadowOf((WebView) help.findViewById(R.id.notice_webview)).getLastLoadedUrl());
        settings.findViewById(R.id.more_settings_agreement).performClick();
        CommonWebViewActivity agreement = next(CommonWebViewActivity.class);
        assertEquals("服务协议", text(agreement, com.brametra.logistics.R.id.title));
        assertEquals("http://127.0.0.1:18080/wap/agreement.do?view&userType=0",
                shadowOf((WebView) agreement.findViewById(R.id.notice_webview)).getLastLoadedUrl());
        settings.findViewById(R.id.about_us).performClick();
        // The About screen shows version name 1.0.
        assertEquals("1.0", text(next(AboutUsActivity.class), R.id.version_name));
    }

    @Test
    public void recommendRefusesABadNumberAndSendsAGoodOne() {
        MoreActivity more = moreTab(PWD);
        more.findViewById(R.id.more_recommend).performClick();
        RecommendActivity recommend = next(RecommendActivity.class);
        ((EditText) recommend.findViewById(R.id.phone)).setText("12345");
        withText(recommend, "确定").performClick();
        assertTrue(toasted("请输入正确的手机号码"));
        ((EditText) recommend.findViewById(R.id.phone)).setText("15" + mobile.substring(2));
        waitToast(withText(recommend, "确定"), "推荐成功");
        assertTrue(recommend.isFinishing());
    }

    @Test
    public void driverQuoteListedAsMessageWithDetail() throws Exception {
        MoreActivity more = moreTab(PWD);
        // placeAndQuote returns an order id; the message list then holds exactly one driver-quote
        // message naming that id.
        String orderId = placeAndQuote(UserInfoContext.getToken(app()));
        more.findViewById(R.id.more_my_message).performClick();
        MyMsgActivity msgs = next(MyMsgActivity.class);
        ListView list = msgs.findViewById(R.id.msg_list);
        AppRun.until("messages", () -> list.getAdapter().getCount() == 1);
        // Rows are laid out so that row 0's title and time can be read and clicked.
        shadowOf(list).populateItems();
        assertEquals("司机报价", text(list.getChildAt(0), R.id.msg_title));
        list.performItemClick(list.getChildAt(0), 0, 0);
        MyMsgDetailActivity detail = next(MyMsgDetailActivity.class);
        assertEquals("司机报价", text(detail, R.id.msg_title));
        assertTrue(text(detail, R.id.msg_body).contains(orderId));
        // The detail screen shows the same time as the list row.
        assertEquals(text(list.getChildAt(0), R.id.time), text(detail, R.id.time));
    }

    @Test
    public void savedAddressAddedEditedDeleted() throws Exception {
        MoreActivity more = moreTab(PWD);
        more.findViewById(R.id.more_active_addr).performClick();
        AddressManageActivity manage = next(AddressManageActivity.class);
        ListView list = manage.findViewById(R.id.active_addr_list);
        // New starts the detail screen for a result, and the detail screen is built from that
        // intent.
        withText(manage, "新增").performClick();
        IntentForResult add = shadowOf(manage).getNextStartedActivityForResult();
        UsedAddrDetailActivity detail = Robolectric.buildActivity(UsedAddrDetailActivity.class, add.intent).setup().get();
        // The address row starts the map picker for a result.
        row(detail, R.id.addr_text).performClick();
        IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        ChoseAddrFromMapActivity map = Robolectric.buildActivity(ChoseAddrFromMapActivity.class, pick.intent).setup().get();
        // Switches the map to Beijing through the change-city dialog; the map then geocodes it,
        // and its address text starts with the city name and an opening parenthesis.
        map.findViewById(R.id.chose_addr_from_map_btn_change_city).performClick();
        View dialog = dialog();
        ((EditText) dialog.findViewById(R.id.dialog_change_city_edit_city)).setText("北京");
        dialog.findViewById(R.id.dialog_set_receiver_info_btn_confirm).performClick();
        AppRun.until("geocode", () -> text(map, R.id.chose_addr_from_map_txt_addr).startsWith("北京市("));
        map.findViewById(R.id.chose_addr_from_map_btn_confirm).performClick();
        // The map returns result code 1 here, and it is relayed unchanged to the detail screen.
        assertEquals(1, shadowOf(map).getResultCode());
        shadowOf(detail).receiveResult(pick.intent, 1, shadowOf(map).getResultIntent());
        row(detail, R.id.name_text).performClick();
        ((EditText) detail.findViewById(R.id.name_edit)).setText("李四");
        waitToast(withText(detail, "保存"), "新增成功");
        // The detail's result reaches the manage screen as RESULT_CANCELED, yet the new row must
        // still appear in its list.
        shadowOf(manage).receiveResult(add.intent, Activity.RESULT_CANCELED, null);
        AppRun.until("added", () -> list.getAdapter().getCount() == 1);
        shadowOf(list).populateItems();
        assertEquals("李四", text(list.getChildAt(0), R.id.name));
        assertTrue(text(list.getChildAt(0), R.id.addr).startsWith("北京市("));

        // Tapping a row starts the detail screen for editing, for a result.
        list.performItemClick(list.getChildAt(0), 0, 0);
        IntentForResult edit = shadowOf(manage).getNextStartedActivityForResult();
        detail = Robolectric.buildActivity(UsedAddrDetailActivity.class, edit.intent).setup().get();
        row(detail, R.id.name_text).performClick();
        ((EditText) detail.findViewById(R.id.name_edit)).setText("王五");
        waitToast(withText(detail, "保存"), "编辑成功");
        shadowOf(manage).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);
        // Rows are laid out again on every check, since the refreshed data may come after the
        // first layout.
        AppRun.until("edited", () -> { shadowOf(list).populateItems(); return "王五".equals(text(list.getChildAt(0), R.id.name)); });

        // The long-click listener is called directly, which brings up the delete dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        waitToast(withText(dialog(), "删除"), "删除成功");
        assertEquals(0, list.getAdapter().getCount());
        String token = UserInfoContext.getToken(app());
        // The server's type-1 saved-address query is empty as well, so the delete reached the
        // server and not only the list.
        assertTrue(call("saddrQuery", "{\"addressType\":1,\"pageNo\":1,\"pageSize\":100}", token).getJSONArray("addrlist").isEmpty());
    }

    @Test
    public void mapPickReturnsThePointsAddress() {
        Intent intent = new Intent(app(), ChoseAddrFromMapActivity.class)
                .putExtra("isfrom", false).putExtra("WGSX", "121.48").putExtra("WGSY", "31.22");
        ChoseAddrFromMapActivity map = Robolectric.buildActivity(ChoseAddrFromMapActivity.class, intent).setup().get();
        // Waits for the point's address to be looked up.
        AppRun.until("address", () -> text(map, R.id.chose_addr_from_map_txt_addr).length() > 0);
        map.findViewById(R.id.chose_addr_from_map_btn_confirm).performClick();
        // With isfrom false the result code is 2. The addr extra is the city followed by latitude
        // and longitude to five decimals, so 31.22 becomes 31.22000 and 121.48 becomes 121.48000.
        // The coordinate extras come back as the strings that were given.
        assertEquals(2, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals("上海市(31.22000,121.48000)", result.getStringExtra("addr"));
        assertEquals("121.48", result.getStringExtra("WGSX"));
        assertEquals("31.22", result.getStringExtra("WGSY"));
        assertEquals("上海市", result.getStringExtra("city"));
    }

    // ---- the user's moves
    /** Logs in on the login screen and opens the main menu's tab 2. */
    MoreActivity moreTab(String pwd) {
        logIn(mobile, pwd);
        // The login screen starts the main menu; that recorded intent is used to build it.
        mainMenu = Robolectric.buildActivity(MainMenuActivity.class, started(MainMenuActivity.class)).setup();
        ViewGroup bar = mainMenu.get().findViewById(com.brametra.logistics.R.id.group_mainframe_custom_content_bottombar);
        // Child 2 of the bottom bar switches to tab "2", which is then fetched as the More
        // activity.
        bar.getChildAt(2).performClick();
        return (MoreActivity) mainMenu.get().getLocalActivityManager().getActivity("2");
    }

    SettingsActivity settings(MoreActivity more) {
        // The settings entry starts the settings screen, which next then builds.
        more.findViewById(R.id.more_settings).performClick();
        return next(SettingsActivity.class);
    }

    /** The intent that started the next activity of this class; fails when none did. */
    static Intent started(Class<?> cls) {
        // Takes the next started intent that matches cls.
        Intent i = nextIntent(cls);
        assertNotNull(cls.getSimpleName() + " not started", i);
        return i;
    }

    static <T extends Activity> T next(Class<T> cls) {
        // Builds and sets up the next activity started for cls; it fails through started when none
        // was started.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** The tappable row around a value view. */
    static View row(Activity a, int id) {
        View v = a.findViewById(id);
        // Climbs parent by parent until it reaches a clickable view, so the id must have a
        // clickable ancestor.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        return v;
    }

    static long spinners() {
        // Counts every ProgressDialog shown during the test, whether or not it is still open.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count();
    }

    static void waitToast(View button, String text) {
        // Clicks, then waits for a toast with exactly this text.
        button.performClick();
        AppRun.until("toast " + text, () -> toasted(text));
    }
}
