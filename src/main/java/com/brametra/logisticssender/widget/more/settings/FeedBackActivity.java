/*
 * Sends user feedback made of an optional selected radio option and optional free text. The send
 * button calls sendFeedBack, which requires at least one of the two, passes both to SenderRequest,
 * and closes the screen on a zero result code.
 */
package com.brametra.logisticssender.widget.more.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.entity.ResResult;
import com.brametra.logisticssender.comm.request.RequestListenner;
import com.brametra.logisticssender.comm.request.SenderRequest;

import org.apache.commons.lang3.StringUtils;

public class FeedBackActivity extends ReturnBarActivity {

	Activity mActivity = this;

	private RadioGroup mRadioGroup;
	private SenderRequest mRequest;

	private void initViews() {
		mRadioGroup = (RadioGroup) findViewById(R.id.feedback_items);
		addMenuItem("发送", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendFeedBack();
			}
		});
	}

	final void sendFeedBack() {
		// items stays null when no radio button is checked, since getCheckedRadioButtonId then
		// returns -1; otherwise it holds the checked button's label text, which is what gets sent.
		String items = null;
		int id = mRadioGroup.getCheckedRadioButtonId();
		if (id != -1)
			items = ((RadioButton) mRadioGroup.findViewById(id)).getText()
					.toString();
		final EditText otherAdvice = (EditText) findViewById(R.id.other_advice);
		// The free text is not trimmed, so input made only of spaces counts as non-empty and
		// passes the check below.
		String adviceStr = otherAdvice.getText().toString();
		if (StringUtils.isEmpty(items) && StringUtils.isEmpty(adviceStr)) {
			ToastUtils.showToastMessage("请选择或输入您的意见", mActivity);
			return;
		}

		// Either argument may be null or empty here, as long as they are not both empty.
		mRequest.sendFeedBack(items, adviceStr, new RequestListenner() {

			@Override
			public void onFailure(int statusCode) {
				ToastUtils.showToastMessage("请求失败，请稍后重试", mActivity);
			}

			@Override
			public void onSuccess(Object result) {
				// Any nonzero code keeps the screen open and appends the server's error message to
				// the toast.
				if (((ResResult) result).getResultCode() == 0) {
					ToastUtils.showToastMessage("您的反馈已发送，感谢您的宝贵意见！",
							mActivity);
					FeedBackActivity.this.finish();
				} else
					ToastUtils.showToastMessage(
							"提交反馈失败："
									+ ((ResResult) result).getErrMessage(),
							mActivity);
			}
		});
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_more_settings_feedback;
	}

	@Override
	public int getTitleNameRes() {
		return R.string.more_settings_feedback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mRequest is built before initViews, so it exists by the time the send button can call
		// sendFeedBack.
		mRequest = new SenderRequest(this);

		initViews();
	}
}
