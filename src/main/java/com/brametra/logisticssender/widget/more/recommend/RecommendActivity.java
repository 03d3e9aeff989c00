/*
 * Submits a phone number to the server as a recommendation. The menu button trims and validates
 * the entry, then sendRecommend passes it to SenderRequest and closes the screen once the server
 * reports success.
 */
package com.brametra.logisticssender.widget.more.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.RegexUtil;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;

import org.apache.commons.lang3.StringUtils;

public class RecommendActivity extends ReturnBarActivity {

	Activity mActivity = this;
	private SenderRequest mRequest;

	EditText mRecommendPhone;

	/**
	 * A result code of 0 counts as success. Any other code shows the server's error message and
	 * keeps the screen open for another try, and a request failure shows only a generic retry
	 * toast.
	 */
	final void sendRecommend(String phone) {
		mRequest.sendRecommend(phone, new RequestListenner() {

			@Override
			public void onFailure(int statusCode) {
				ToastUtils.showToastMessage("请求失败，请稍后重试", mActivity);
			}

			@Override
			public void onSuccess(Object result) {
				if (((ResResult) result).getResultCode() == 0) {
					ToastUtils.showToastMessage("推荐成功", mActivity);
					RecommendActivity.this.finish();
				} else {
					ToastUtils.showToastMessage(
							"推荐失败:" + ((ResResult) result).getErrMessage(),
							mActivity);
				}
			}
		});
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_more_recommend;
	}

	@Override
	public int getTitleNameRes() {
		return R.string.more_recommend;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mRequest is created here before the button exists, because sendRecommend uses it without
		// a null check.
		mRequest = new SenderRequest(this);

		mRecommendPhone = (EditText) findViewById(R.id.phone);
		addMenuItem("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mRecommendPhone.clearFocus();
				String phone = mRecommendPhone.getText().toString().trim();
				// The checks stop at the first failure, so input that is blank after trimming gets
				// the empty-number message and never reaches the mobile-number regex.
				if (StringUtils.isEmpty(phone)) {
					ToastUtils.showToastMessage("手机号码不可为空", mActivity);
					return;
				}
				if (!RegexUtil.checkMobile(phone)) {
					ToastUtils.showToastMessage("请输入正确的手机号码", mActivity);
					return;
				}
				sendRecommend(phone);
			}
		});
	}

}
