/*
 * Uses the header's top padding to reveal it as the user drags down from the top. onTouchEvent
 * maps the drag distance to PULL or RELEASE through setState; lifting in RELEASE switches to
 * REFRESHING and calls the listener, and onRefreshComplete stamps the time and collapses the
 * header. While refreshing, touches go straight to the list.
 */
package com.brametra.logistics.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brametra.logistics.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新列表：列表在顶部时下拉露出头部，拉过头部高度后松开即刷新
 */
public class PullToRefreshListView extends ListView {

	private static final int DONE = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;
	// 手指移动距离与头部露出距离之比
	private static final int RATIO = 2;

	private View mHeadView;
	private ImageView mArrow;
	private View mProgress;
	private TextView mTips, mLastUpdated;
	private int mHeadHeight;
	private int mState = DONE;
	/**
	 * -1 means no drag from the top is being tracked.
	 */
	private float mStartY = -1;
	private OnRefreshListener mListener;

	public interface OnRefreshListener {
		void onRefresh();
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHeadView = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_head, this, false);
		mArrow = (ImageView) mHeadView.findViewById(R.id.head_arrowImageView);
		mProgress = mHeadView.findViewById(R.id.head_progressBar);
		mTips = (TextView) mHeadView.findViewById(R.id.head_tipsTextView);
		mLastUpdated = (TextView) mHeadView.findViewById(R.id.head_lastUpdatedTextView);
		// Measured once with unspecified specs to get the header's natural height before layout.
		mHeadView.measure(0, 0);
		mHeadHeight = mHeadView.getMeasuredHeight();
		addHeaderView(mHeadView, null, false);
		setState(DONE, 0);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	/** 刷新结束，头部收起 */
	public void onRefreshComplete() {
		mLastUpdated.setText("最近更新：" + new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
		setState(DONE, 0);
	}

	private void setState(int state, int shown) {
		mState = state;
		// Top padding is shown minus the header height, e.g. -40 for a 60px header shown 20px;
		// REFRESHING always uses 0, which opens it fully.
		mHeadView.setPadding(0, (state == REFRESHING ? mHeadHeight : shown) - mHeadHeight, 0, 0);
		mProgress.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
		mArrow.setVisibility(state == REFRESHING ? View.GONE : View.VISIBLE);
		mArrow.setRotation(state == RELEASE ? 180 : 0);
		mTips.setText(state == RELEASE ? R.string.pull_to_refresh_release_label
				: state == REFRESHING ? R.string.pull_to_refresh_refreshing_label : R.string.pull_to_refresh_pull_label);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mState != REFRESHING) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mStartY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				// A drag that began lower in the list starts tracking once the list reaches the
				// top.
				if (mStartY < 0 && getFirstVisiblePosition() == 0) {
					mStartY = ev.getY();
				}
				// E.g. a 150px finger move gives shown 75, which exceeds a 60px header and selects
				// RELEASE.
				int shown = mStartY < 0 ? 0 : (int) (ev.getY() - mStartY) / RATIO;
				if (shown > 0) {
					setState(shown > mHeadHeight ? RELEASE : PULL, shown);
					// Pins the first row and consumes the event, so the list does not scroll while
					// the header is pulled.
					setSelection(0);
					return true;
				} else if (mState != DONE) {
					setState(DONE, 0);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mStartY = -1;
				// Only a real lift in RELEASE starts a refresh; a cancel or a short pull just
				// collapses the header.
				if (mState == RELEASE && ev.getAction() == MotionEvent.ACTION_UP) {
					setState(REFRESHING, 0);
					mListener.onRefresh();
				} else if (mState != DONE) {
					setState(DONE, 0);
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
