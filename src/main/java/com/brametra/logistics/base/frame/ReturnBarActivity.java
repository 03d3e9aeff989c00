/*
 * Base screen that puts a subclass's layout or fragments under a top bar with a title, a back
 * button and a row of menu buttons. onCreate applies a no-action-bar theme, inflates
 * activity_return_bar and then binds the views: the menu row, the content container and the title
 * bar. The container gets the getLayout() view unless that returns -1, and the title comes from
 * getTitleNameRes(). addFragment and addMenuItem feed the same container and menu row, so they
 * belong after onCreate.
 */
package com.brametra.logistics.base.frame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brametra.logistics.R;

public abstract class ReturnBarActivity extends BaseFragmentActivity {

	/**
	 * Row that addMenuItem appends to; it stays null until initViews runs in onCreate, so adding
	 * menu items earlier throws.
	 */
	private LinearLayout mMenuLayout;
	private FrameLayout mContainer;

	private void initContainer() {
		mContainer = (FrameLayout) findViewById(R.id.return_bar_container);
		// A layout id of -1 leaves the container empty, for screens that fill it with addFragment
		// instead.
		if (this.getLayout() != -1) {
			View content = getLayoutInflater().inflate(this.getLayout(), null);
			mContainer.addView(content);
			// The cast needs the FrameLayout params that addView gave the view, which had no
			// parent when inflated; the params are then widened in place to fill the container.
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
			lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
			lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
		}
	}

	private FrameLayout mTopBarCenterContainer;

	protected abstract int getLayout();

	/**
	 * 作为标题的字符串资源，在实现方法中配置这个
	 */
	public abstract int getTitleNameRes();

	/**
	 * 读取并显示标题
	 */
	private void initTopBar() {
		mTopBarCenterContainer = (FrameLayout) findViewById(R.id.topbar_container);
		TextView tvTitle = (TextView) findViewById(R.id.title);
		// This is the int overload of setText, so the subclass must return a real string resource
		// id.
		tvTitle.setText(getTitleNameRes());
		tvTitle.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;

		/* 给返回按钮声明事件 */
		View btnBack = findViewById(R.id.return_button);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back button closes the screen directly, as the home item does below.
				ReturnBarActivity.this.finish();
			}
		});
	}

	private void initViews() {
		mMenuLayout = (LinearLayout) findViewById(R.id.menu);

		initContainer();
		initTopBar();
	}

	/* 把一个Fragment加入R.id.return_bar_container */
	protected void addFragment(Fragment f) {
		// The fragment goes into the same container as any getLayout() view and is drawn over it;
		// it is not put on the back stack.
		FragmentTransaction tx = this.getSupportFragmentManager().beginTransaction();
		tx.add(R.id.return_bar_container, f);
		tx.commit();
	}

	/* 加一个字符串按钮 */
	protected TextView addMenuItem(String text, View.OnClickListener listener) {
		// Only the inner TextView gets the text and listener, and it is returned so callers can
		// change the label later.
		View v = this.getLayoutInflater().inflate(R.layout.top_bar_btn, null);

		TextView tv = (TextView) v.findViewById(R.id.text);
		tv.setText(text);
		tv.setOnClickListener(listener);
		this.addMenuItem(v);

		return tv;
	}

	protected void addMenuItem(View item) {
		// Each item wraps its width, fills the row's height and keeps a 10-pixel gap on its right.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams.rightMargin = 10;
		mMenuLayout.addView(item, layoutParams);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before setContentView so the views inflated next use this theme.
		this.setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
		this.setContentView(R.layout.activity_return_bar);
		initViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Finishes on the platform's home (Up) item, then still hands the item to super.
		if (id == android.R.id.home) {
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
