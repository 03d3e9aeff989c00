/*
 * Template base screen whose onCreate runs a fixed set of hooks around a shared title bar and
 * content frame. It applies the theme, stores the fragment manager and calls onBeforeInit while no
 * layout exists yet. Then it inflates activity_return_bar2, binds the bar views in initView, and
 * calls setContentView(), initComponent, initData, setListener and onAfterInit in that order.
 * Subclasses put their body into the frame with setContainerView. The back arrow calls
 * finish_Activity, and the back key calls it only when no fragment entry is left to pop.
 */
package com.brametra.logistics.base.frame;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brametra.logistics.R;

public abstract class ReturnBarActivity2 extends BaseFragmentActivity {
	private FrameLayout contentinerLayout, topbarontainerFlayout;
	private RelativeLayout titleBarRelLayout;
	private LinearLayout backLilayout, menuLilayout;
	private ImageView backImage;
	/**
	 * Set at the start of onCreate, before any hook runs, so subclasses can use it from
	 * onBeforeInit on; onBackPressed reads it too.
	 */
	protected FragmentManager fragmentManager;
	private TextView titleTxt;

	@Override
	public void onBackPressed() {
		// Default back handling runs first; it pops the fragment back stack when there is one,
		// and only with an empty back stack does finish_Activity close the screen.
		int entries = fragmentManager.getBackStackEntryCount();
		// The count is taken before super runs: with 1 entry, super pops it, and a count read
		// afterwards could read 0 and close the screen as well.
		super.onBackPressed();
		if (entries == 0) {
			this.finish_Activity();
		}
	}

	/**
	 * 初始化界面组件之前执行的动作,用于提供数据之用
	 */
	protected abstract void onBeforeInit(Bundle savedInstanceState);

	/**
	 * 初始化界面组件
	 * 
	 * @param savedInstanceState
	 */
	public abstract void initComponent(Bundle savedInstanceState);

	/*
	 * 设置相关事件
	 */
	public abstract void setListener();

	/**
	 * 设置相关数据
	 */
	public abstract void initData();

	/*
	 * 设置要加载的容器的布局的View
	 */

	public abstract void setContentView();

	/**
	 * 初始化界面组件之后之后执行的动作
	 */
	public abstract void onAfterInit();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
		fragmentManager = getSupportFragmentManager();

		// No layout is set yet, so view lookups in this hook return null.
		onBeforeInit(savedInstanceState);
		// This is Activity's int overload, not the abstract no-argument hook called next.
		setContentView(R.layout.activity_return_bar2);

		initView();// 初始化布局
		// At this point the content frame is bound, so the hook can call setContainerView.
		setContentView();// 设置加载new的View
		initComponent(savedInstanceState);// 初始化界面组件
		initData();
		setListener();// 设置按钮监听
		onAfterInit();
	}

	// 初始化公共的标题栏与容器
	private void initView() {
		this.titleBarRelLayout = (RelativeLayout) findViewById(R.id.top_bar_rellayout);
		this.backLilayout = (LinearLayout) findViewById(R.id.return_button_lilayout);
		this.backImage = (ImageView) findViewById(R.id.arrow_img);
		// One shared listener class; it only acts on the arrow_img id.
		backImage.setOnClickListener(new BaseActivityViewOnClickListner(this));
		this.topbarontainerFlayout = (FrameLayout) findViewById(R.id.container_FrameLayout);
		this.titleTxt = (TextView) findViewById(R.id.title_txt);
		this.menuLilayout = (LinearLayout) findViewById(R.id.menu_lilayout);
		this.contentinerLayout = (FrameLayout) findViewById(R.id.container_FrameLayout);
	}

	/**
	 * 返回按钮点击事件
	 * 
	 */
	static final class BaseActivityViewOnClickListner implements View.OnClickListener {
		final ReturnBarActivity2 activity;

		BaseActivityViewOnClickListner(ReturnBarActivity2 a) {
			activity = a;
		}

		@Override
		public void onClick(View v) {
			// The id check means setting this listener on any other view has no effect.
			switch (v.getId()) {
			case R.id.arrow_img:
				activity.finish_Activity();
				break;
			default:
				break;
			}

		}

	}

	public void setContainerView(int id) {
		// Inflating with no parent drops the layout's own root layout_* attributes, so the addView
		// arguments set its size; each call adds another child over the earlier ones.
		View view = getLayoutInflater().inflate(id, null, false);
		contentinerLayout.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	}

	public void setContainerView(View view) {
		contentinerLayout.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	}

	public void setTitleBarVisibility(boolean visible) {
		if (visible) {
			titleBarRelLayout.setVisibility(View.VISIBLE);
		} else {
			// GONE takes the bar out of the layout so the content moves up; INVISIBLE would leave
			// a gap.
			titleBarRelLayout.setVisibility(View.GONE);
		}

	}
}
