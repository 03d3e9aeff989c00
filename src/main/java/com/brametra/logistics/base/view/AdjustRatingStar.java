/*
 * Draws a row of equally wide star images whose fill shows a possibly fractional rating. Star
 * count, rating and drawable come from XML attributes, and setRating or setStarNum rebuild every
 * star. Each star gets its own LayerDrawable from the drawable resource, whose second layer must
 * be a ClipDrawable; its level sets how much of the star shows.
 */
package com.brametra.logistics.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.InflateException;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brametra.logistics.R;

/**
 * 自定义星星评价
 */
public class AdjustRatingStar extends LinearLayout {

	private Context mContext;
	private int mStarNum = 0;
	private float mRating = 0.0f;
	private int mProgessDrawable;

	public AdjustRatingStar(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.adjustRatingStarStyle);
	}

	public AdjustRatingStar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdjustRatingStar,
				defStyle, 0);
		mContext = context;
		mStarNum = a.getInt(R.styleable.AdjustRatingStar_starNum, 0);
		mRating = a.getFloat(R.styleable.AdjustRatingStar_rating, 0.0f);
		mProgessDrawable = a.getResourceId(R.styleable.AdjustRatingStar_progressDrawable, 0);
		a.recycle();
		resetStars();
	}

	private void resetStars() {
		// A rating above the star count throws, during inflation and from either setter.
		if (mRating > mStarNum) {
			throw new InflateException();
		}
		// Dropping the old stars keeps a rebuild from appending to them.
		removeAllViews();
		if (mStarNum > 0) {
			ImageView[] starIndicator = new ImageView[mStarNum];
			for (int i = 1; i <= mStarNum; i++) {
				starIndicator[i - 1] = new ImageView(mContext);
				LayerDrawable layerDrawable = (LayerDrawable) mContext
						.getResources().getDrawable(mProgessDrawable);
				
				ClipDrawable clipDrawable = (ClipDrawable) layerDrawable
						.getDrawable(1);
				
				// ClipDrawable levels run from 0 to 10000; with rating 3.5, stars 1 to 3 get
				// 10000, star 4 gets (3.5+1-4)*10000 = 5000, star 5 gets 0.
				if (mRating >= i) {
					clipDrawable.setLevel(10000);
				} else if (mRating > i - 1) {
					float level = mRating + 1 - i;
					clipDrawable.setLevel((int) (level * 10000));
				} else {
					clipDrawable.setLevel(0);
				}
				starIndicator[i - 1].setImageDrawable(layerDrawable);
				starIndicator[i - 1].setMaxWidth(1000);
				starIndicator[i - 1].setAdjustViewBounds(true);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				// Weight 1 splits the row's width equally between stars.
				layoutParams.weight = 1;
				addView(starIndicator[i - 1], layoutParams);
			}
		}
	}

	public void setRating(float rating) {
		mRating = rating;
		resetStars();
	}

	public void setStarNum(int starNum) {
		mStarNum = starNum;
		resetStars();
	}

}
