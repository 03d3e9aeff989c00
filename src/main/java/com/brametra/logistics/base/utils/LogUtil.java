/*
 * Logs verbose messages only while the static DEBUG flag is set; instances store a tag, defaulting
 * to DUODUO.
 */
package com.brametra.logistics.base.utils;

import android.util.Log;

public class LogUtil {
	
	public static boolean DEBUG = false;
	
	private String mLogTag;
	
	public LogUtil() {
		this("DUODUO");
	}
	
	public LogUtil(String tag) {
		mLogTag = tag;
	}

	public final static void v(String tag, String message) {
		if (DEBUG) {
			Log.v(tag, message);
		}
	}
	
}
