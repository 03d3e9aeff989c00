/*
 * Shows the about screen with the app's version name, taken from the App application object and
 * written into the version_name text view.
 */
package com.brametra.logisticssender.widget.more.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.App;
import com.brametra.logistics.base.frame.ReturnBarActivity;

public class AboutUsActivity extends ReturnBarActivity {

	private Activity mActivity = this;

	@Override
	protected int getLayout() {
		return R.layout.activity_more_settings_about_us;
	}

	@Override
	public int getTitleNameRes() {
		return R.string.more_settings_about_us;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initViews();
	}

	private void initViews() {
		TextView version_name = (TextView) findViewById(R.id.version_name);
		// The cast assumes the process's Application is App; any other Application class would
		// throw ClassCastException here.
		version_name.setText(((App)getApplication()).getAppVersionName());
	}
}
