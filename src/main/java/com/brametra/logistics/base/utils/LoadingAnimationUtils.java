/*
 * Covers the return_bar_container view with a white full-screen layer holding a centered frame
 * animation, and removes it. Layer and image are built once and reused, so each show must be
 * followed by a hide before the next; adding a view that already has a parent throws.
 */
package com.brametra.logistics.base.utils;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brametra.logistics.R;
import com.brametra.logistics.base.frame.BaseFragmentActivity;
import com.brametra.logistics.base.frame.ReturnBarActivity;

public class LoadingAnimationUtils {

	private BaseFragmentActivity mActivity;
	private FrameLayout mWrapper;
	private ImageView mLoading;
	private FrameLayout mContentView;

	public LoadingAnimationUtils(ReturnBarActivity activity) {
		mActivity = activity;
	}

	public void hideLoadingAnimation() {
		if (mLoading != null) {
			// Detaches the layer, then the image from it, so the next show can attach both again;
			// if nothing was shown, mLoading is null and nothing happens.
			mContentView.removeView(mWrapper);
			mWrapper.removeView(mLoading);
		}
	}

	public void showLoadingAnimation() {
		/*
		 * 添加动画
		 */
		mContentView = (FrameLayout) mActivity.getWindow().getDecorView()
				.findViewById(R.id.return_bar_container);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		if (mLoading == null) {
			mLoading = new ImageView(mActivity);
		}
		FrameLayout.LayoutParams wrapperParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		if (mWrapper == null) {
			 mWrapper = new FrameLayout(mActivity);
			 mWrapper.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		mWrapper.addView(mLoading, params);
		// Returning true consumes every touch on the layer, so views it covers do not react while
		// loading.
		mWrapper.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		mContentView.addView(mWrapper, wrapperParams);
		mLoading.setBackgroundResource(R.drawable.animation_loading);
		AnimationDrawable animation = (AnimationDrawable) mLoading.getBackground();
		animation.start();
	}
}
