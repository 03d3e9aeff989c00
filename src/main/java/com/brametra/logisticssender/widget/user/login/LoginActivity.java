/*
 * Login screen: validates the phone number and password, DES-encrypts the password and logs in
 * through the UserManager singleton. On success it stores the auto-login choice from the checkbox.
 * It then opens MainMenuActivity unless it was launched with the "fromMain" extra, and always
 * finishes itself. Other buttons open the registration and password-reset screens without closing
 * this one. The phone field is prefilled with the stored user name.
 */
package com.brametra.logisticssender.widget.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.BaseFragmentActivity;
import com.brametra.logistics.base.utils.DES;
import com.brametra.logistics.base.utils.RegexUtil;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.comm.UserManager;
import com.brametra.logisticssender.comm.UserManager.OnLoginListener;
import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.comm.entity.user.LoginAuthenticationData;
import com.brametra.logisticssender.widget.mainmenu.MainMenuActivity;
import com.brametra.logisticssender.widget.user.findpassword.FindPwdActivity;
import com.brametra.logisticssender.widget.user.regist.RegistActivity;

import org.apache.commons.lang3.StringUtils;

public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {
    Activity mActivity = this;
    LogisticeSenderAPP mApp;
    /**
     * Set from the "fromMain" intent extra. When true, a successful login only finishes this
     * screen, returning to the caller instead of starting a new main menu.
     */
    boolean fromMain = false;
    EditText login_edit_phone;
    EditText login_edit_pwd;
    CheckBox login_cbx_autologin;
    TextView login_btn_find_pwd;
    TextView login_btn_regist;
    TextView login_btn_login;

    private void doLogin() {
        String mobile = login_edit_phone.getText().toString().trim();
        String pwd = login_edit_pwd.getText().toString().trim();
        // The phone is checked for emptiness and then format before the password; the first
        // failure toasts and stops without a request.
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showToastMessage("请输入您的手机号码", mActivity);
            return;
        } else if (!RegexUtil.checkMobile(mobile)) {
            ToastUtils.showToastMessage("请输入正确的手机号码", mActivity);
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showToastMessage("请输入密码", mActivity);
            return;
        }
        try {
            // Stored in the EncPwd field. If encryption throws, the field keeps the value it
            // already held, initially empty.
            EncPwd = new DES().getEncString(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserManager.getINSTANCE().doLogin(mActivity, mobile, EncPwd, new OnLoginListener() {
            @Override
            public void onLoginSuccess(LoginAuthenticationData loginData) {

                // Written on every successful login, so an unchecked box clears an earlier
                // auto-login choice.
                if (login_cbx_autologin.isChecked()) {
                    UserInfoContext.setUserInfoForm(mActivity, "auto_login", true);
                } else {
                    UserInfoContext.setUserInfoForm(mActivity, "auto_login", false);
                }
                ToastUtils.showToastMessage("登录成功", mActivity);
                // Both branches do the same thing: start the main menu when not fromMain, then
                // finish. Any status value leads to the same result.
                if (loginData.getUser().getStatus() == 1) {//跳转
                    if (!fromMain) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, MainMenuActivity.class);
                        startActivity(intent);
                    }
                    finish();
                } else {
                    if (!fromMain) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, MainMenuActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }
            }

            @Override
            public void onLoginFailed(String msg) {
                // The message supplied by UserManager is shown as a long toast, and the screen
                // stays open for another attempt.
                Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    String EncPwd = "";

    private void initView() {
        login_edit_phone = (EditText) findViewById(R.id.login_edit_phone);
        login_edit_pwd = (EditText) findViewById(R.id.login_edit_pwd);
        login_cbx_autologin = (CheckBox) findViewById(R.id.login_cbx_autologin);
        login_btn_find_pwd = (TextView) findViewById(R.id.login_btn_find_pwd);
        login_btn_regist = (TextView) findViewById(R.id.login_btn_regist);
        login_btn_login = (TextView) findViewById(R.id.login_btn_login);
        login_btn_find_pwd.setOnClickListener(this);
        login_btn_regist.setOnClickListener(this);
        login_btn_login.setOnClickListener(this);
        String name = UserInfoContext.getUserName(mActivity);

        // Prefills only when a user name has been stored, leaving the field empty otherwise.
        if (StringUtils.isNotEmpty(name)) {
            login_edit_phone.setText(name);
        }
    }

    /**
     * Starts the target without finishing this activity, so Back from registration or password
     * reset returns to login.
     */
    private void turnActivity(Class<?> clazz) {
        Intent intent = new Intent();
        intent.setClass(mActivity, clazz);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn_login:
                doLogin();
                break;
            case R.id.login_btn_regist:
                turnActivity(RegistActivity.class);
                break;
            case R.id.login_btn_find_pwd:
                turnActivity(FindPwdActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mActivity = this;
        // Registers this screen with the application object through setLoginActivity.
        mApp = (LogisticeSenderAPP) getApplication();
        mApp.setLoginActivity(this);
        // Defaults to false when the extra is absent, so a normal launch opens the main menu after
        // login.
        fromMain = getIntent().getBooleanExtra("fromMain", false);
        initView();
    }
}
