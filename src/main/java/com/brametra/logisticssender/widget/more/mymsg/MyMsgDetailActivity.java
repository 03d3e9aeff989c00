/*
 * Displays one message's title, creation time and body. All three are read as string extras from
 * the launching intent in onCreate and copied straight into three text views.
 */
package com.brametra.logisticssender.widget.more.mymsg;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;

public class MyMsgDetailActivity extends ReturnBarActivity {

	private Activity mActivity = this;
	private String mMsgID, mMsgtitle, mMsgcontent, mMsgcreatetime;
	TextView title,time,msg_body;
	@Override
	protected int getLayout() {
		return R.layout.activity_more_my_msg_detail;
	}

	@Override
	public int getTitleNameRes() {
		return R.string.more_my_message_detail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The extra keys must match the ones the sender put on the intent; any extra that is
		// absent comes back as null.
		mMsgID = getIntent().getStringExtra("MSGID");
		mMsgtitle = getIntent().getStringExtra("MSTitle");
		mMsgcontent = getIntent().getStringExtra("MSContent");
		mMsgcreatetime = getIntent().getStringExtra("MSCreatetime");
		title = (TextView) findViewById(R.id.msg_title);
		time = (TextView) findViewById(R.id.time);
		msg_body = (TextView) findViewById(R.id.msg_body);
		
		// A null extra reaches setText as is, and the TextView then shows empty text.
		title.setText(mMsgtitle);
		time.setText(mMsgcreatetime);
		msg_body.setText(mMsgcontent);
	}

}
