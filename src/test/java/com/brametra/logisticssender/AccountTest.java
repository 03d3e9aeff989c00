/*
 * Drives the shipper app's account screens under Robolectric against the replacement server that
 * AppRun.host starts. The flows covered are registering with an SMS code, logging in, automatic
 * login on a later start, resetting a forgotten password, and refusing bad input. Each test builds
 * a real activity, types into its fields and clicks its buttons. It then polls the main looper
 * with AppRun.until until the server's answer shows up as a toast, a started intent, or state held
 * by UserInfoContext, UserUtils and CacheUtils. The static helpers toast, started and login are
 * shared with OrderJobsTest.
 */
package com.brametra.logisticssender;

import static com.brametra.logisticssender.AppRun.fillLogin;
import static com.brametra.logisticssender.AppRun.newMobile;
import static com.brametra.logisticssender.AppRun.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.brametra.logistics.base.utils.CacheUtils;
import com.brametra.logistics.base.utils.DES;
import com.brametra.logisticssender.comm.UserManager;
import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.comm.entity.user.LoginAuthenticationData;
import com.brametra.logisticssender.comm.entity.userinfo.ShipperBaseInfoEntity;
import com.brametra.logisticssender.comm.util.UserUtils;
import com.brametra.logisticssender.widget.mainmenu.MainMenuActivity;
import com.brametra.logisticssender.widget.user.findpassword.FindPwdActivity;
import com.brametra.logisticssender.widget.user.login.LoginActivity;
import com.brametra.logisticssender.widget.user.regist.RegistActivity;
import com.duoduo.app.shipper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Log in, register with the SMS code, reset a forgotten password: through the app's screens and the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Replaced in each setUp; its lastCaptcha gives the SMS code the server logged for a mobile,
     * which the register and reset tests type in as the user would.
     */
    StubServer server;

    @Before
    public void setUp() {
        // host clears the UserManager singleton before every test, so no login from an earlier
        // test leaks in.
        server = AppRun.host();
    }

    /** The text of the latest toast, whether plain or the app's own view. */
    static String toast() {
        // getLatestToast is null until a toast is shown, so callers polling with until see null
        // rather than an exception.
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A toast whose view is a TextView is read from that view; any other toast falls back to
        // the text Robolectric recorded.
        return t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the app to start an activity and returns its intent. */
    static Intent started() {
        // Peeking leaves the queue untouched while polling; the get below removes the intent, so a
        // second started call waits for a later activity instead of returning this one.
        AppRun.until("an activity to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs in through UserManager as the login screen does; returns the token. */
    static String login(Activity a, String mobile, String pwd) {
        // One-slot array so the anonymous listener can hand back a result; null means no answer
        // yet.
        String[] token = new String[1];
        // The password goes through DES.getEncString, the same encoding AppRun.register applies
        // when it creates the account.
        UserManager.getINSTANCE().doLogin(a, mobile, new DES().getEncString(pwd), new UserManager.OnLoginListener() {
            public void onLoginSuccess(LoginAuthenticationData data) { token[0] = data.getToken(); }
            // A failure is stored with a "failed: " prefix, so callers tell it from a token with
            // startsWith.
            public void onLoginFailed(String msg) { token[0] = "failed: " + msg; }
        });
        // Fails with a timeout after 15 s if neither listener method is called.
        AppRun.until("login", () -> token[0] != null);
        return token[0];
    }

    @Test
    public void loginOpensMainMenuAndALaterRunLogsInByItself() {
        String m = register(server, "pass123");
        LoginActivity a = fillLogin(m, "pass123");
        ((CheckBox) a.findViewById(R.id.login_cbx_autologin)).setChecked(true);
        a.findViewById(R.id.login_btn_login).performClick();
        assertEquals(MainMenuActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("登录成功", toast());
        assertTrue(a.isFinishing());
        // Success is checked on three sides: the login flag, the auto-login setting and the cached
        // profile carrying the same mobile.
        assertTrue(UserUtils.checkLogin(a));
        assertTrue(UserInfoContext.getAutoLogin(a));
        assertEquals(m, CacheUtils.get(a).getAsObject("ShipperBaseInfoEntity", ShipperBaseInfoEntity.class).getMobile());

        // a later run (not the first: this version ran before) logs in again on its own
        UserInfoContext.setUserInfoForm(a, "last_version", 1);
        // Kept so that, after the splash, a changed token proves a fresh login happened rather
        // than reuse of the stored one.
        String before = UserInfoContext.getToken(a);
        assertEquals(MainMenuActivity.class.getName(), StartTest.splash().getComponent().getClassName());
        assertFalse(before.equals(UserInfoContext.getToken(a)));
        assertTrue(UserUtils.checkLogin(a));
    }

    @Test
    public void loginWithWrongPasswordShowsTheServersError() {
        String m = register(server, "pass123");
        LoginActivity a = fillLogin(m, "wrong99");
        a.findViewById(R.id.login_btn_login).performClick();
        // Waits for any toast beginning with the refusal prefix.
        AppRun.until("the refusal", () -> toast() != null && toast().startsWith("登录失败:"));
        // The refusal prefix must be followed by the server's own message.
        assertTrue(toast().length() > "登录失败:".length());
        assertFalse(a.isFinishing());
        assertFalse(UserUtils.checkLogin(a));
        // A refused login leaves the screen open and starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void registerWithTheSmsCodeLogsIn() {
        // A mobile the server has never seen, since this test registers it through the screen.
        String m = newMobile();
        RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.regist_edit_phone)).setText(m);
        ((TextView) a.findViewById(R.id.regist_edit_pwd)).setText("pass123");
        TextView getCode = a.findViewById(R.id.regist_btn_getcode);
        getCode.performClick();
        // The label only changes once the code request is answered and the countdown runs.
        AppRun.until("the countdown", () -> getCode.getText().toString().startsWith("再次发送"));
        // The button stays disabled during the countdown, so the code cannot be requested twice.
        assertFalse(getCode.isEnabled());
        ((TextView) a.findViewById(R.id.regist_edit_code)).setText(server.lastCaptcha(m));
        ((RadioButton) a.findViewById(R.id.regist_dadio_shipper_2)).setChecked(true);
        a.findViewById(R.id.regist_btn_regist).performClick();
        assertEquals(MainMenuActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(UserUtils.checkLogin(a));
        // The stored user name is the registered mobile.
        assertEquals(m, UserInfoContext.getUserName(a));
    }

    @Test
    public void resetPasswordThenLoginWithTheNewOne() {
        String m = register(server, "old1234");
        FindPwdActivity a = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        // Registering already logged a captcha for this mobile; remembering it lets the wait below
        // detect the new reset code.
        String registerCode = server.lastCaptcha(m);
        ((TextView) a.findViewById(R.id.find_pwd_edit_phone)).setText(m);
        a.findViewById(R.id.find_pwd_btn_getcode).performClick();
        AppRun.until("the reset code", () -> !registerCode.equals(server.lastCaptcha(m)));
        View confirm = a.findViewById(R.id.find_pwd_btn_confirm);
        AppRun.until("the confirm button", confirm::isEnabled);
        ((TextView) a.findViewById(R.id.find_pwd_edit_code)).setText(server.lastCaptcha(m));
        ((TextView) a.findViewById(R.id.find_pwd_edit_new_pwd)).setText("new5678");
        confirm.performClick();
        AppRun.until("the reset", a::isFinishing);
        assertEquals("密码重置成功", toast());
        // The old password is refused after the reset, and the new one yields a token.
        assertTrue(login(a, m, "old1234").startsWith("failed"));
        assertFalse(login(a, m, "new5678").startsWith("failed"));
    }

    @Test
    public void loginRefusesAnEmptyPhoneAMalformedPhoneAndAnEmptyPasswordWithoutARequest() {
        // Each row holds a mobile, a password and the toast expected. 1234567890 has ten digits,
        // one short of the eleven that newMobile produces.
        String[][] cases = {{"", "pass123", "请输入您的手机号码"}, {"1234567890", "pass123", "请输入正确的手机号码"},
                {newMobile(), "", "请输入密码"}};
        for (String[] c : cases) {
            // Each case gets a fresh login screen.
            LoginActivity a = fillLogin(c[0], c[1]);
            a.findViewById(R.id.login_btn_login).performClick();
            assertEquals(c[2], toast());
            assertFalse(a.isFinishing());
        }
        // No log message may begin with the request prefix, which is taken to mean that no case
        // reached the server.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.startsWith("请求接口")));
    }
}
