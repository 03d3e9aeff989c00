/*
 * Changes the user's password. The confirm button validates the three inputs, DES-encrypts the old
 * and new passwords, and sends both through SenderRequest. On a zero result code the encrypted new
 * password is saved to the stored user info under the "password" key before the screen closes.
 */
package com.brametra.logisticssender.widget.more.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.DES;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;

import org.apache.commons.lang3.StringUtils;

public class ChangePswdActivity extends ReturnBarActivity {

	Activity mActivity = this;

	private void initViews() {
		final EditText oldPswdEdit = (EditText) findViewById(R.id.settings_old_pswd);
		final EditText newPswdEdit = (EditText) findViewById(R.id.settings_new_pswd);
		final EditText newPswdAgainEdit = (EditText) findViewById(R.id.settings_new_pswd_again);

		addMenuItem("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// All three entries are trimmed, so leading and trailing spaces are dropped before
				// the checks and before encryption.
				String newPwd = newPswdEdit.getText().toString().trim(), newPwdAgain = newPswdAgainEdit.getText()
						.toString().trim(), oldPwd = oldPswdEdit.getText().toString().trim();
				// The checks stop at the first failure. Each field must be non-empty, the two new
				// entries must match, and the new password must differ from the old one. For
				// example, old "abc" with new "abc" typed twice passes the match check and is
				// rejected only by the last check.
				if (StringUtils.isEmpty(oldPwd)) {
					ToastUtils.showToastMessage("请输入原密码", mActivity);
					return;
				}
				if (StringUtils.isEmpty(newPwd)) {
					ToastUtils.showToastMessage("请输入新密码", mActivity);
					return;
				}
				if (StringUtils.isEmpty(newPwdAgain)) {
					ToastUtils.showToastMessage("请再次输入新密码", mActivity);
					return;
				}
				if (!newPwdAgain.equals(newPwd)) {
					ToastUtils.showToastMessage("两次输入的新密码不一致", mActivity);
					return;
				}
				if (oldPwd.equals(newPwd)) {
					ToastUtils.showToastMessage("您输入的新旧密码一致", mActivity);
					return;
				}

				SenderRequest request = new SenderRequest(ChangePswdActivity.this);
				// The encrypted new password is kept in a final local so the success callback
				// stores the same ciphertext that was sent.
				final String encString = new DES().getEncString(newPwd);
				request.changePswd(encString, new DES().getEncString(oldPwd), new RequestListenner() {

					@Override
					public void onSuccess(Object result) {
						if (((ResResult) result).getResultCode() == 0) {
							UserInfoContext.setUserInfoForm(ChangePswdActivity.this, "password", encString);
							ChangePswdActivity.this.finish();
							ToastUtils.showToastMessage("密码修改成功", mActivity);

						} else {
							// A nonzero result code reuses the failure path, so both cases show
							// the same failure toast and leave the screen open.
							onFailure(0);
						}
					}

					@Override
					public void onFailure(int statusCode) {
						ToastUtils.showToastMessage("密码修改失败", mActivity);
					}
				});

			}
		});
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_more_settings_change_pswd;
	}

	@Override
	public int getTitleNameRes() {
		return R.string.more_settings_change_pswd;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();

	}
}
