/*
 * Wraps the global image loader to show network images in an ImageView, with placeholder drawables
 * for loading, empty URI and failure, memory and disk caching, EXIF orientation and exact
 * stretching. The two-argument form always uses the truck drawable and fades an image in only the
 * first time its URI finishes loading in the process. The three-argument form takes the
 * placeholder from the caller and shows images without animation. Both rely on the loader having
 * been initialized in App.onCreate.
 */
package com.brametra.logistics.base.cache.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.brametra.logistics.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageLoaderUtil {


    public ImageLoaderUtil(Context context) {

    }

    /**
     * 为View设置网络图片的资源,图片加载失败时加载默认图
     *
     * @param imgUrl        图片地址
     * @param view          要设置资源的View
     */
    public void setImageNetResource(final ImageView view,String imgUrl) {
        // The options are rebuilt on every call.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_data_truck)
                .showImageForEmptyUri(R.drawable.user_data_truck)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnFail(R.drawable.user_data_truck).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();
        // Each call gets a new listener, but they all share the static set of URIs already shown,
        // so the fade happens once per URI and not once per view.
        AnimateFirstDisplayListener animateFirstListener = new AnimateFirstDisplayListener();
        ImageLoader.getInstance().displayImage(imgUrl, view, options,
                animateFirstListener);
    }
    /**
     * 为View设置网络图片的资源,使用默认图
     *
     * @param imgUrl          图片地址
     * @param view            要设置资源的View
     * @param defaultImageRes 图片未加载时的默认图资源(# drawable)
     */
    public void setImageNetResource(final ImageView view,String imgUrl, int defaultImageRes) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImageRes)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageForEmptyUri(defaultImageRes)
                .showImageOnFail(defaultImageRes).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();
        // Passing no listener means images appear without the fade-in.
        imageLoader.displayImage(imgUrl, view, options, null);
    }






    /**
     * Image load listener
     */
    static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
        /**
         * Synchronized static list. Entries are only added, so it holds each distinct URI shown
         * since the class loaded.
         */
        static final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null bitmap leaves nothing to animate.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // For example, the first completed load of a URI fades in over 500 ms, and a later
                // load of the same URI, for example from cache, appears at once.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }


}
