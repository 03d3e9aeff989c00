/*
 * Stores each value as one UTF-8 file per key. Every get call builds a new lightweight handle on
 * its folder. Objects are written as JSON and parsed back into the requested class, so a stored
 * type must round-trip through fastjson. Read and write errors are printed and swallowed, except
 * errors from JSON parsing.
 */
package com.brametra.logistics.base.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URLEncoder;

/**
 * 持久缓存：每种缓存（默认、按名称、全局）是应用files目录下的一个文件夹，一个key一个文件。
 * 对象以fastjson文本保存，字符串原样保存；任何Context得到的都是同一份数据。
 */
public class CacheUtils {

	private final File mDir;

	private CacheUtils(Context context, String name) {
		// Named caches get an n_ prefix, so a cache named "default" or "global" cannot share a
		// folder with the built-in ones.
		mDir = new File(context.getApplicationContext().getFilesDir(), "cache_" + name);
		mDir.mkdirs();
	}

	public static CacheUtils get(Context context) {
		return new CacheUtils(context, "default");
	}

	public static CacheUtils get(Context context, String name) {
		return new CacheUtils(context, "n_" + name);
	}

	public static CacheUtils getGlobalCache(Context context) {
		return new CacheUtils(context, "global");
	}

	private File file(String key) {
		try {
			// Keys are URL-encoded so characters like / do not create subfolders: key user/1
			// becomes file kuser%2F1.
			return new File(mDir, "k" + URLEncoder.encode(key, "UTF-8"));
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** value为null时删除该key */
	public void put(String key, String value) {
		if (value == null) {
			delete(key);
			return;
		}
		try {
			// Overwrites any existing file for the key.
			FileOutputStream out = new FileOutputStream(file(key));
			try {
				out.write(value.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void put(String key, Serializable value) {
		put(key, value == null ? null : JSON.toJSONString(value));
	}

	/** 不存在返回null */
	public String getAsString(String key) {
		File f = file(key);
		if (!f.exists()) {
			return null;
		}
		try {
			InputStream in = new FileInputStream(f);
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					bytes.write(buf, 0, n);
				}
				return bytes.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 不存在返回null */
	public <T> T getAsObject(String key, Class<T> cls) {
		String json = getAsString(key);
		// Parse errors from fastjson are not caught here and reach the caller.
		return json == null ? null : JSON.parseObject(json, cls);
	}

	public boolean delete(String key) {
		// Returns false when the key had no file.
		return file(key).delete();
	}
}
