/*
 * Parses JSON into the given class with a fresh Gson on each call; any parse error yields null.
 */
package com.brametra.logistics.base.utils;

import com.google.gson.Gson;

public class GsonUtils {

	/**
	 * json转对象，解析失败返回null
	 */
	public static <T> T fromJson(String json, Class<T> cls) {
		try {
			return new Gson().fromJson(json, cls);
		} catch (Exception e) {
			return null;
		}
	}
}
