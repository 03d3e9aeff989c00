/*
 * Checks the launch path and the main menu's rules against a stub server that AppRun.host starts
 * before each test. The static splash() helper builds SplashActivity from a launcher intent,
 * checks its version label, advances 3 s and hands back the next started activity; PushTest reuses
 * it. The remaining tests build activities directly, drive them by clicks, key events or server
 * setup, and read the outcome from started intents, toasts and dialogs.
 */
package com.brametra.logisticssender;

import static com.brametra.logisticssender.AccountTest.started;
import static com.brametra.logisticssender.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.comm.util.UserUtils;
import com.brametra.logisticssender.widget.guide.GuideActivity;
import com.brametra.logisticssender.widget.home.SplashActivity;
import com.brametra.logisticssender.widget.mainmenu.MainMenuActivity;
import com.brametra.logisticssender.widget.record.RecordListActivity;
import com.brametra.logisticssender.widget.user.login.LoginActivity;
import com.duoduo.app.shipper.R;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/** The start (splash, guide, main menu) and the main menu's login rules, as the launcher starts the app. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Kept so tests can set server state such as the advertised version or registered accounts.
     */
    StubServer server;

    @Before
    public void setUp() {
        server = AppRun.host();
    }

    /** Opens the splash as the launcher does, lets its 3 s pass and returns what it opens next. */
    public static Intent splash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The label is checked before any time passes, so it must be filled in during setup.
        assertTrue(((TextView) s.findViewById(R.id.version)).getText().toString().startsWith("当前版本:"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return started();
    }

    /** Started with no network, the splash still goes on, here to a first run's guide. */
    @Test
    public void anOfflineStartGoesOn() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectivityManager report the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        assertEquals(GuideActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void firstRunShowsTheGuideAndALaterRunTheMainMenu() {
        Intent next = splash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity g = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        View enter = g.findViewById(R.id.guide_btn_into);
        // The enter button stays hidden until the last guide page is reached.
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) g.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Lets the page change callbacks run so the button's visibility is updated.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(MainMenuActivity.class.getName(), started().getComponent().getClassName());

        // A second splash in the same application, after the guide was passed, counts as a later
        // run and goes straight to the main menu.
        assertEquals(MainMenuActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void splashOffersTheNewerVersionAndHandsItToTheInstaller() throws Exception {
        File apk = File.createTempFile("shipper-new", ".apk");
        Files.write(apk.toPath(), "apk bytes".getBytes("UTF-8"));
        // Advertises version code 99, named "9.9", served from the temp file; the prompt below
        // quotes that name.
        server.setLatestVersion(99, "9.9", apk.getPath());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Robolectric.buildActivity(SplashActivity.class, launcher).setup();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // The 3 s of splash time may not be enough for the version check to answer, so the
            // test polls for the dialog.
            AppRun.until("the update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("新版本9.9已发布，请更新", shadowOf(prompt).getMessage().toString());
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Intent install = started();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            Uri file = install.getData();
            // The installer's file must hold exactly the served bytes, which shows the app
            // downloaded and saved the package before handing it over.
            assertEquals("apk bytes", new String(Files.readAllBytes(new File(file.getPath()).toPath()), "UTF-8"));
        } finally {
            // Runs even when an assertion fails, so the newer version is no longer advertised
            // afterwards.
            server.setLatestVersion(0, null, null);
        }
    }

    @Test
    public void lockedTabSendsALoggedOutUserToLogin() {
        MainMenuActivity mm = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ViewGroup bar = mm.findViewById(com.brametra.logistics.R.id.group_mainframe_custom_content_bottombar);
        // Child 2 is a tab that needs a login; a logged-out tap leaves child 0 selected and opens
        // LoginActivity flagged as coming from the main menu.
        bar.getChildAt(2).performClick();
        assertEquals("您还未登录，请先登录", toast());
        assertTrue(bar.getChildAt(0).isSelected());
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("fromMain", false));
    }

    @Test
    public void loginElsewhereShowsTheReloginDialog() {
        MainMenuActivity mm = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        String m = AppRun.register(server, "pass123");
        String mine = AccountTest.login(mm, m, "pass123");
        // The second login gives the account a new token, so the token from the first login is no
        // longer accepted.
        AccountTest.login(mm, m, "pass123"); // the other device's login replaces this one
        // Restores the stale token locally; checkLogin still passes because it only looks at what
        // the app has stored.
        UserInfoContext.setUserInfoForm(mm, "token", mine);
        assertTrue(UserUtils.checkLogin(mm));
        ViewGroup bar = mm.findViewById(com.brametra.logistics.R.id.group_mainframe_custom_content_bottombar);
        // Child 1 opens the record list, whose server request with the stale token leads to the
        // relogin dialog.
        bar.getChildAt(1).performClick();
        assertTrue(mm.getLocalActivityManager().getCurrentActivity() instanceof RecordListActivity);
        // The check for the message view skips any other dialog that may be the latest one, so the
        // wait ends only on the relogin dialog.
        AppRun.until("the relogin dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.brametra.logistics.R.id.message) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在其他地方登录，是否重新登录？",
                ((TextView) d.findViewById(com.brametra.logistics.R.id.message)).getText().toString());
        d.findViewById(com.brametra.logistics.R.id.confirm).performClick();
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("fromMain", false));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheMainMenu() throws Exception {
        MainMenuActivity mm = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        View window = mm.getWindow().getDecorView();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        window.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(mm.isFinishing());
        Thread.sleep(2100); // the app reads the wall clock: a back after 2 s is a first one again
        // More than 2 s after the first press, this press only shows the hint again.
        window.dispatchKeyEvent(back);
        assertFalse(mm.isFinishing());
        // Within 2 s of the previous press, this one finishes the main menu.
        window.dispatchKeyEvent(back);
        assertTrue(mm.isFinishing());
    }
}
