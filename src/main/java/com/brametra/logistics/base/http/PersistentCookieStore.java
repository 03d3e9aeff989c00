/*
 * Keeps cookies in an in-memory list mirrored to SharedPreferences as a JSON array of [name,
 * value, domain, path, expiry millis] entries, where 0 stands for no expiry. The constructor
 * reloads that array. Each change made through addCookie, clear, or a clearExpired call that
 * removes something rewrites the whole array with a blocking commit. Public methods are
 * synchronized on the store, so several request threads can share it.
 */
package com.brametra.logistics.base.http;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 保存在SharedPreferences中的CookieStore，应用重启后仍然有效
 */
public class PersistentCookieStore implements CookieStore {

	private final SharedPreferences mPrefs;
	private final List<Cookie> mCookies = new ArrayList<Cookie>();

	public PersistentCookieStore(Context context) {
		mPrefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
		try {
			JSONArray all = new JSONArray(mPrefs.getString("cookies", "[]"));
			for (int i = 0; i < all.length(); i++) {
				JSONArray c = all.getJSONArray(i);
				BasicClientCookie cookie = new BasicClientCookie(c.getString(0), c.getString(1));
				cookie.setDomain(c.getString(2));
				cookie.setPath(c.getString(3));
				// Zero maps back to a null expiry, the form save writes for session cookies.
				cookie.setExpiryDate(c.getLong(4) == 0 ? null : new Date(c.getLong(4)));
				mCookies.add(cookie);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 同名、同域、同路径的cookie被替换；已过期的cookie只删除旧的 */
	@Override
	public synchronized void addCookie(Cookie cookie) {
		// Matching uses exact string equality, so a domain stored with and without a leading dot
		// counts as two separate cookies.
		for (Iterator<Cookie> it = mCookies.iterator(); it.hasNext();) {
			Cookie c = it.next();
			if (c.getName().equals(cookie.getName()) && c.getDomain().equals(cookie.getDomain())
					&& c.getPath().equals(cookie.getPath())) {
				it.remove();
			}
		}
		if (!cookie.isExpired(new Date())) {
			mCookies.add(cookie);
		}
		save();
	}

	@Override
	public synchronized List<Cookie> getCookies() {
		// Returns a copy so callers can iterate while other threads change the store.
		return new ArrayList<Cookie>(mCookies);
	}

	@Override
	public synchronized boolean clearExpired(Date date) {
		boolean removed = false;
		for (Iterator<Cookie> it = mCookies.iterator(); it.hasNext();) {
			if (it.next().isExpired(date)) {
				it.remove();
				removed = true;
			}
		}
		// Preferences are rewritten only when something was actually removed.
		if (removed) {
			save();
		}
		return removed;
	}

	@Override
	public synchronized void clear() {
		mCookies.clear();
		save();
	}

	private void save() {
		JSONArray all = new JSONArray();
		for (Cookie c : mCookies) {
			all.put(new JSONArray().put(c.getName()).put(c.getValue()).put(c.getDomain()).put(c.getPath())
					.put(c.getExpiryDate() == null ? 0 : c.getExpiryDate().getTime()));
		}
		// commit blocks until the write finishes, on whichever thread changed the store.
		mPrefs.edit().putString("cookies", all.toString()).commit();
	}
}
