/*
 * Lets a user reset a forgotten password with an SMS code sent to their phone number. initView
 * binds the phone, code and new-password fields, the get-code, confirm and show-password buttons,
 * and an extra "提交" menu item. getCode validates the number and asks the server for a code. On
 * success, setTime disables the get-code button and runs a 60-second countdown on the shared
 * Timer, using the time and task fields. doReSet validates all three fields, DES-encrypts the new
 * password and sends the reset request, closing the screen when the result code is 0; onDestroy
 * cancels the timer.
 */
package com.brametra.logisticssender.widget.user.findpassword;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.DES;
import com.brametra.logistics.base.utils.NetWorkUtil;
import com.brametra.logistics.base.utils.RegexUtil;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.user.CaptchaData;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class FindPwdActivity extends ReturnBarActivity implements View.OnClickListener {
    /**
     * Set again in onCreate and used as the context inside anonymous listeners, where `this` would
     * mean the listener rather than the activity.
     */
    Activity mActivity = this;
    EditText find_pwd_edit_phone;
    EditText find_pwd_edit_code;
    EditText find_pwd_edit_new_pwd;
    TextView find_pwd_btn_getcode;
    TextView find_pwd_btn_confirm;
    ImageView show_pwd;

    /**
     * 重置密码
     */
    final void doReSet() {
        // Checks run in a fixed order (phone empty, phone format, password, SMS code). The first
        // failure shows its toast and returns before any request is built.
        String mobile = find_pwd_edit_phone.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showToastMessage("请输入您的手机号码", mActivity);
            return;
        } else if (!RegexUtil.checkMobile(mobile)) {
            ToastUtils.showToastMessage("请输入正确的手机号码", mActivity);
            return;
        }

        String pwd = find_pwd_edit_new_pwd.getText().toString().trim();
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showToastMessage("请输入密码", mActivity);
            return;
        }

        String msgCode = find_pwd_edit_code.getText().toString().trim();
        if (StringUtils.isEmpty(msgCode)) {
            ToastUtils.showToastMessage("请输入短信验证码", mActivity);
            return;
        }
        String pwd_Enc = "";
        try {
            // Only the DES-encrypted password is passed to the request; the plain text never
            // leaves this method.
            pwd_Enc = new DES().getEncString(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new SenderRequest(mActivity).doReSet(mobile, pwd_Enc, msgCode, new RequestListenner() {
            @Override
            public void onSuccess(Object object) {
                ResResult result = (ResResult) object;
                // A result code of 0 means the reset was accepted and the screen closes. Any other
                // code keeps the screen open and appends the server's error message to the toast.
                if (result.getResultCode() == 0) {
                    ToastUtils.showToastMessage("密码重置成功", mActivity);
                    finish();
                } else {
                    ToastUtils.showToastMessage("密码重置失败：" + result.getErrMessage(), mActivity);
                }
            }

            @Override
            public void onFailure(int statusCode) {

            }

        });
    }

    /**
     * Unlike doReSet, also refuses to send when NetWorkUtil reports no network, so a code request
     * is never attempted offline.
     */
    private void getCode() {
        String mobile = find_pwd_edit_phone.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showToastMessage("请输入您的手机号码", mActivity);
            return;
        } else if (!RegexUtil.checkMobile(mobile)) {
            ToastUtils.showToastMessage("请输入正确的手机号码", mActivity);
            return;
        } else if (!NetWorkUtil.isNetworkAvailable(mActivity)) {
            ToastUtils.showToastMessage("网络异常，请稍后重试", mActivity);
            return;
        }
        new SenderRequest(mActivity).getFindPwdCode(mobile, new RequestListenner() {
            @Override
            public void onSuccess(Object object) {
                ResResult result = (ResResult) object;
                if (result.getResultCode() == 0) {
                    ToastUtils.showToastMessage("验证码已发送到您的手机", mActivity);
                    // The response data is converted to a string and parsed by fastjson into
                    // CaptchaData. The returned code is kept in true_code before the countdown
                    // starts.
                    CaptchaData captchaData = JSON.parseObject(result.getData().toString(),
                            CaptchaData.class);
                    true_code = captchaData.getMessageCode();
                    setTime();
                } else {
                    ToastUtils.showToastMessage("获取失败：" + result.getErrMessage(),
                            mActivity);
                    // Padding is read before changing the background and then reapplied, because
                    // setting a background drawable can replace the view's padding with the
                    // drawable's own.
                    int padding = find_pwd_btn_getcode.getPaddingBottom();
                    find_pwd_btn_getcode
                            .setBackgroundResource(R.drawable.selector_btn_bg_orange);
                    find_pwd_btn_getcode
                            .setPadding(padding, padding, padding, padding);
                    find_pwd_btn_getcode.setEnabled(true);
                    find_pwd_btn_getcode.setText("获取验证码");
                    // no countdown has been started yet on the first request
                    if (task != null) {
                        task.cancel();
                    }
                    // Zero leaves the counter in its finished state; setTime sets it back to 60
                    // when the next countdown starts.
                    time = 0;
                }
            }

            @Override
            public void onFailure(int statusCode) {
                // On a transport failure only a toast is shown; the get-code button keeps whatever
                // state it already had.
                ToastUtils.showToastMessage("获取验证码失败，请稍后重试", mActivity);
            }

        });
    }

    private void initView() {
        find_pwd_edit_phone = (EditText) findViewById(R.id.find_pwd_edit_phone);
        find_pwd_edit_code = (EditText) findViewById(R.id.find_pwd_edit_code);
        find_pwd_edit_new_pwd = (EditText) findViewById(R.id.find_pwd_edit_new_pwd);
        find_pwd_btn_getcode = (TextView) findViewById(R.id.find_pwd_btn_getcode);
        find_pwd_btn_confirm = (TextView) findViewById(R.id.find_pwd_btn_confirm);
        show_pwd = (ImageView) findViewById(R.id.show_pwd);
        find_pwd_btn_getcode.setOnClickListener(this);
        find_pwd_btn_confirm.setOnClickListener(this);
        show_pwd.setOnClickListener(this);

        // Adds a text menu item that triggers the same doReSet as the confirm button, so both
        // entry points run identical validation.
        TextView submitBtn = new TextView(this);
        submitBtn.setText("提交");
        submitBtn.setGravity(Gravity.CENTER);
        submitBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        submitBtn.setTextColor(Color.parseColor("#5ec6ff"));
        addMenuItem(submitBtn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReSet();
            }
        });
    }

    /**
     * Records whether the new-password field currently shows plain text; each show_pwd click flips
     * it.
     */
    boolean isShow = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_pwd_btn_getcode:
                getCode();
                break;
            case R.id.show_pwd:
                if (isShow) {
                    // TYPE_CLASS_TEXT must be combined with the password variation flag for
                    // masking to apply. The eye icon is swapped so it always matches the field's
                    // state.
                    find_pwd_edit_new_pwd
                            .setInputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isShow = false;
                    show_pwd.setImageResource(R.drawable.show_pwd_show);
                } else {
                    find_pwd_edit_new_pwd
                            .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isShow = true;
                    show_pwd.setImageResource(R.drawable.show_pwd_hide);
                }
                break;
            case R.id.find_pwd_btn_confirm:
                doReSet();
                break;

            default:
                break;
        }
    }

    /**
     * Holds the code the server returned with the last successful code request; written only in
     * getCode.
     */
    String true_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        initView();
    }

    @Override
    public int getTitleNameRes() {
        return R.string.find_pwd;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_find_pwd;
    }

    /**
     * Countdown counter shared between setTime and its timer ticks. The initial 120 is overwritten
     * with 60 before each countdown starts.
     */
    int time = 120;
    TimerTask task;
    /**
     * One Timer serves every countdown for this activity; each new task is scheduled on it.
     */
    Timer timer = new Timer();

    /**
     * Before scheduling, the get-code button is greyed and disabled and the confirm button is
     * enabled with the orange style.
     */
    final void setTime() {
        // 设置倒数时间
        int padding = find_pwd_btn_getcode.getPaddingBottom();
        find_pwd_btn_getcode.setBackgroundResource(R.drawable.selector_btn_bg_grey);
        find_pwd_btn_getcode.setPadding(padding, padding, padding, padding);
        find_pwd_btn_getcode.setEnabled(false);
        find_pwd_btn_getcode.setText("再次发送");
        find_pwd_btn_confirm.setBackgroundResource(R.drawable.selector_btn_bg_orange);
        find_pwd_btn_confirm.setPadding(padding, padding, padding, padding);
        find_pwd_btn_confirm.setEnabled(true);
        task = new TimerTask() {
            public void run() {
                // TimerTask runs on the Timer's background thread, so view updates are posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // With time at 60, the ticks at 0 s through 59 s show "再次发送60" down to
                        // "再次发送1". At 60 s time is 0, so the button is restored and the task
                        // cancels itself. The counter then drops to -1.
                        if (time <= 0) {
                            int padding = find_pwd_btn_getcode
                                    .getPaddingBottom();
                            find_pwd_btn_getcode
                                    .setBackgroundResource(R.drawable.selector_btn_bg_orange);
                            find_pwd_btn_getcode.setPadding(padding, padding,
                                    padding, padding);
                            find_pwd_btn_getcode.setEnabled(true);
                            find_pwd_btn_getcode.setText("获取验证码");
                            task.cancel();
                        } else {
                            find_pwd_btn_getcode.setText("再次发送"
                                    + time);
                        }
                        time--;
                    }
                });
            }
        };
        // Reset here so each countdown starts from 60, whatever value an earlier run or a failed
        // request left behind.
        time = 60;
        timer.schedule(task, 0, 1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar home action closes the screen; every other item is handled by the
            // superclass.
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer discards any scheduled countdown task and ends its thread once the
        // activity is gone.
        timer.cancel();
    }
}
