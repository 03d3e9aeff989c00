package com.brametra.logistics.base.utils;

import android.util.Log;

public class LogUtils {

	/**
	 * One switch for every method here. When false, nothing is logged.
	 */
	public static boolean isDebug = true;// 是否打印日志

	/**
	 * 打印debug
	 * 
	 * @param tag
	 * @param string
	 */
	public static void d(String tag, String string) {
		if (isDebug) {
			Log.d(tag, string);
		}
	}

	/**
	 * 打印error
	 * 
	 * @param tag
	 * @param string
	 */
	public static void e(String tag, String string) {
		if (isDebug) {
			Log.e(tag, string);
		}
	}
	
	/**
	 * 打印error
	 * 
	 * @param string
	 */
	public static void e(String string) {
		// The single-argument forms always log under the fixed tag "log".
		if (isDebug) {
			Log.e("log", string);
		}
	}

	/**
	 * 打印警告
	 * 
	 * @param tag
	 * @param string
	 */
	public static void w(String tag, String string) {
		if (isDebug) {
			Log.w(tag, string);
		}
	}
	
	/**
	 * 打印信息
	 * 
	 * @param string
	 */
	public static void i(String string) {
		if (isDebug) {
			Log.i("log", string);
		}
	}

	/**
	 * 打印信息
	 * 
	 * @param tag
	 * @param string
	 */
	public static void i(String tag, String string) {
		if (isDebug) {
			Log.i(tag, string);
		}
	}

}
