/*
 * Opens the Uri through the ContentResolver and decodes it at full resolution with BitmapFactory,
 * closing the stream afterwards; data that is not an image also yields null from decodeStream.
 */
package com.brametra.logistics.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public class BitmapUtils {

	/**
	 * 读取uri指向的图片，失败返回null
	 */
	public static Bitmap getBitmapFromUri(Context context, Uri uri) {
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
