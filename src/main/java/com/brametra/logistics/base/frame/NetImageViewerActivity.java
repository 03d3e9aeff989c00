/*
 * Pager of network images whose URLs come from the launching intent's "imageUrls" string array.
 * The adapter creates one ImageView per URL up front, sets the total-count label, and loads each
 * image through ImageLoaderUtil when the pager instantiates that page. A page-change listener
 * shows the 1-based index of the current page.
 */
package com.brametra.logistics.base.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brametra.logistics.R;
import com.brametra.logistics.base.cache.image.ImageLoaderUtil;

public class NetImageViewerActivity extends BaseFragmentActivity {


    String[] mImageUrls;
    ImageLoaderUtil mImageLoaderUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        Intent intent = getIntent();
        // Must be present: the adapter reads its length, so a missing extra throws
        // NullPointerException when the adapter is built.
        mImageUrls = intent.getStringArrayExtra("imageUrls");
        mImageLoaderUtil = new ImageLoaderUtil(this);
        // Called after mImageUrls and mImageLoaderUtil are set, because the adapter reads both.
        initViews();
    }

    private void initViews() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.images_viewpager);
        viewPager.setAdapter(new ViewPagerAdapter(this));
        final TextView pageIndex = (TextView) findViewById(R.id.images_viewpager_page_index);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based position to a 1-based label: position 0 shows "1".
                pageIndex.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Static nested class that keeps an explicit reference to its activity to reach the URLs, the
     * loader and the count label.
     */
    public static class ViewPagerAdapter extends PagerAdapter {

        private final NetImageViewerActivity activity;
        private ImageView[] mPages;
        private int mSize;

        public ViewPagerAdapter(NetImageViewerActivity activity) {
            this.activity = activity;
            mSize = activity.mImageUrls.length;
            // One view per URL is created here and reused whenever the pager recreates a page.
            mPages = new ImageView[mSize];
            for (int i = 0; i < mSize; i++) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                mPages[i] = imageView;
            }
            TextView pageCount = (TextView) activity.findViewById(R.id.images_viewpager_page_count);
            pageCount.setText(String.valueOf(mSize));
        }


        @Override
        public int getCount() {
            return mSize;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page view itself is the key object returned by instantiateItem.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = mPages[position];
            container.addView(imageView);
            // Loads on every instantiation; after the first load the image comes from the memory
            // or disk cache.
            activity.mImageLoaderUtil.setImageNetResource(mPages[position], activity.mImageUrls[position]);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mPages for the next instantiateItem.
            container.removeView((View) object);
        }
    }
}
