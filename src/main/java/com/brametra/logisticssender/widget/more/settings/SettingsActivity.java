/*
 * Builds the shipper settings screen, where initViews binds each row to a click handler. A row
 * either opens another screen, loads a web page through CommonWebViewActivity, checks for a new
 * app version, or asks whether to log out. The version check and the logout go through
 * SenderRequest and answer later through RequestListenner callbacks. Logging out clears the stored
 * password and token and stops the background service. It then opens the login screen and finishes
 * both the main activity held by the application and this one.
 */
package com.brametra.logisticssender.widget.more.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.DialogUtil.DialogBuilder;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.LogisticeSenderAPP;
import com.brametra.logisticssender.comm.UserManager;
import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.entity.comfig.CheckConfigData;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;
import com.brametra.logisticssender.comm.util.UpdateManager;
import com.brametra.logisticssender.service.PushService2;
import com.brametra.logisticssender.service.ShipperService;
import com.brametra.logisticssender.widget.more.CommonWebViewActivity;
import com.brametra.logisticssender.widget.user.login.LoginActivity;

public class SettingsActivity extends ReturnBarActivity {

	LogisticeSenderAPP mApp;
    SenderRequest mRequest ;
    /**
     * Set at construction so the anonymous listeners can use it as a Context; onCreate assigns the
     * same instance again.
     */
    Activity mActivity = this;
	
	private String mAppVersionCode ;

	@Override
	protected int getLayout() {
		return R.layout.activity_more_settings;
	}

	@Override
	public int getTitleNameRes() {
		return R.string.more_settings;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// The cast holds only when the application object is a LogisticeSenderAPP. It supplies the
		// version strings, the main activity reference and the Context used to stop services at
		// logout.
		mApp = (LogisticeSenderAPP) getApplication();
		mAppVersionCode = mApp.getAppVersionCode();
		// One request object serves the version check; logout builds its own.
		mRequest = new SenderRequest(this);
		initViews();
	}

	private void initViews() {
		// 修改密码
		findViewById(R.id.settings_change_pswd).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setClass(SettingsActivity.this, ChangePswdActivity.class);
						startActivity(intent);
					}
				});

		// 意见反馈
		findViewById(R.id.settings_feedback).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setClass(SettingsActivity.this, FeedBackActivity.class);
						startActivity(intent);
					}
		});

		((TextView) findViewById(R.id.new_version)).setText(mApp.getAppVersionName());
		findViewById(R.id.more_settings_check_new_version).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Network failure shows "check failed"; a non-zero result code falls through to
				// showVersionToast(true), which shows "already latest".
				mRequest.checkVersion(new RequestListenner() {

					@Override
					public void onFailure(int statusCode) {
						showVersionToast(false);
					}

					@Override
					public void onSuccess(Object data) {
						ResResult resData = ((ResResult) data);
						// Only a result code of 0 leads to parsing: the response data is turned
						// into its string form and parsed as CheckConfigData.
						if (resData.getResultCode() == 0) {
							CheckConfigData ccData = JSON.parseObject(resData.getData().toString(),
									CheckConfigData.class);
							// A non-null versionInfo is handed to UpdateManager along with this
							// activity; a null one shows the latest-version toast.
							if (ccData.getVersionInfo() != null) {
								UpdateManager updateManager = new UpdateManager(mActivity,"duoduo");
								updateManager.update(ccData.getVersionInfo(), new UpdateManager.CancelClickListener() {

									@Override
									public void onclick() {
									}
								});
							} else {
								ToastUtils.showToastMessage("您的应用已经是最新版本！",mActivity);
							}
						} else {
							showVersionToast(true);
						}
					}

				});
			}
		});

		// 问题与答案
		findViewById(R.id.more_settings_help).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.putExtra("titleRes", R.string.more_settings_help);
						// Both web rows build the URL the same way, from the wap base plus a page
						// path with userType=0, and pass a title resource and the URL as extras.
						intent.putExtra("URL", SenderRequest.getWapUrl(SettingsActivity.this) + "help.do?list&userType=0");
						intent.setClass(SettingsActivity.this, CommonWebViewActivity.class);
						startActivity(intent);
					}
				});

		// 服务协议
		findViewById(R.id.more_settings_agreement).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.putExtra("titleRes", R.string.more_settings_agreement);
						intent.putExtra("URL", SenderRequest.getWapUrl(SettingsActivity.this) + "agreement.do?view&userType=0");
						intent.setClass(SettingsActivity.this, CommonWebViewActivity.class);
						startActivity(intent);
					}
				});
		// 关于我们
		findViewById(R.id.about_us).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setClass(SettingsActivity.this, AboutUsActivity.class);
						startActivity(intent);
					}
				});

		// 注销
		findViewById(R.id.log_out).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						showLogoutDialog();
					}
				});
	}
	
	/**
	 * Shows a toast: true gives the "already latest" text, false gives "check failed".
	 */
	private void showVersionToast(boolean isNew) {
		String showMessage = isNew ? "您的应用已是最新版！" : "检查更新失败！";
		ToastUtils.showToastMessage(showMessage, mActivity);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	final void showLogoutDialog() {
		DialogBuilder dialog = new DialogBuilder(this);
		dialog.setMessage("确定注销本帐号？");
		dialog.setPositiveButton("确定", new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The logout request runs in the background and its result is not used.
						// The local sign-out below goes ahead at once, whatever the server
						// answers.
						new SenderRequest(mActivity).doLogout(new RequestListenner() {
									@Override
									public void onSuccess(Object data) {
										if (((ResResult) data).getResultCode() == 0) {

										}
									}

									@Override
									public void onFailure(int statusCode) {

									}
								});
						// Blanks the password and token in the stored user form and in
						// UserManager's in-memory copy.
						UserInfoContext.setUserInfoForm(mActivity, "password", "");
						UserInfoContext.setUserInfoForm(mActivity, "token", "");
						UserManager.getINSTANCE().cacheToken = "";
						
						// The static flag selects which service to stop: PushService2 through its
						// actionStop helper, or ShipperService through stopService with an
						// explicit intent.
						if(LogisticeSenderAPP.newPushService) {
							PushService2.actionStop(mApp);
						} else {
							Intent i = new Intent();
							i.setClass(mApp, ShipperService.class);
							mApp.stopService(i);
						}
						
						Intent intent = new Intent();
						intent.setClass(mActivity, LoginActivity.class);
						startActivity(intent);
						// The main activity is finished and its reference cleared on the
						// application. This keeps the main screen from staying under the login
						// screen and stops the application from holding the finished instance.
						if (mApp.getMainActivity() != null) {
							mApp.getMainActivity().finish();
							mApp.setMainActivity(null);
						}
						// This screen finishes last, after the login activity has been started.
						SettingsActivity.this.finish();
					}
				});
		dialog.show();
	}
}
