/*
 * Sends POST requests on a shared cached thread pool and delivers every callback on the main
 * thread through a Handler. post queues onStart on the main thread first, runs request in the
 * background, and then posts one main-thread task that calls onSuccess or onFailure followed by
 * onFinish. request attaches the matching cookies from the store given to setCookieStore and
 * writes the body through RequestParams.writeTo. It then saves any Set-Cookie headers back into
 * that store and reads the body as UTF-8 only for 2xx codes. With no store set, no cookies are
 * sent or saved.
 */
package com.brametra.logistics.base.http;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步HTTP客户端：在后台线程用HttpURLConnection发送请求，回调投递到主线程。
 * 设置了CookieStore时，发送其中属于该主机的cookie，并把响应的Set-Cookie存入其中。
 */
public class AsyncHttpClient2 {

	/**
	 * Shared by all instances; threads are created on demand and reused while idle.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final HttpContext mHttpContext = new BasicHttpContext();
	private CookieStore mCookieStore;

	public void setCookieStore(CookieStore cookieStore) {
		mCookieStore = cookieStore;
		// Also publishes the store in the context under the Apache HttpClient cookie-store
		// attribute.
		mHttpContext.setAttribute("http.cookie-store", cookieStore);
	}

	/** "http.cookie-store"下是setCookieStore给的、已更新过的store */
	public HttpContext getHttpContext() {
		return mHttpContext;
	}

	public void post(final String url, final RequestParams params, final AsyncHttpResponseHandler handler) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				handler.onStart();
			}
		});
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Runnable result;
				try {
					final Object[] response = request(url, params);
					result = new Runnable() {
						@Override
						public void run() {
							handler.onSuccess((Integer) response[0], (Header[]) response[1], (String) response[2]);
						}
					};
				} catch (final Throwable e) {
					result = new Runnable() {
						@Override
						public void run() {
							handler.onFailure(e);
						}
					};
				}
				// Copied into a final local so the anonymous Runnable can capture it.
				final Runnable done = result;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						try {
							done.run();
						} finally {
							handler.onFinish();
						}
					}
				});
			}
		});
	}

	/** 返回 {状态码, 响应头（调用方不读，为空）, 响应体} */
	private Object[] request(String url, RequestParams params) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			String host = conn.getURL().getHost();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			if (mCookieStore != null) {
				// Expired cookies are dropped first so they are not sent.
				mCookieStore.clearExpired(new Date());
				StringBuilder cookies = new StringBuilder();
				for (Cookie c : mCookieStore.getCookies()) {
					// Stripping a leading dot lets .example.com match both example.com and
					// a.example.com, but not badexample.com.
					String domain = c.getDomain().replaceFirst("^\\.", "");
					if (host.equals(domain) || host.endsWith("." + domain)) {
						cookies.append(cookies.length() == 0 ? "" : "; ").append(c.getName()).append('=').append(c.getValue());
					}
				}
				if (cookies.length() > 0) {
					conn.setRequestProperty("Cookie", cookies.toString());
				}
			}
			params.writeTo(conn);
			// Cookies from the response are stored even for a non-2xx status, because that check
			// comes later.
			int code = conn.getResponseCode();
			for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
				if (mCookieStore != null && "Set-Cookie".equalsIgnoreCase(e.getKey())) {
					for (String value : e.getValue()) {
						for (HttpCookie hc : HttpCookie.parse(value)) {
							BasicClientCookie cookie = new BasicClientCookie(hc.getName(), hc.getValue());
							// Without a Domain attribute the cookie is bound to the request host;
							// without a Path it applies to /.
							cookie.setDomain(hc.getDomain() == null ? host : hc.getDomain());
							cookie.setPath(hc.getPath() == null ? "/" : hc.getPath());
							// A negative max-age leaves the expiry null. Max-age 0 expires the
							// cookie at once, so PersistentCookieStore.addCookie only removes the
							// old copy.
							if (hc.getMaxAge() >= 0) {
								cookie.setExpiryDate(new Date(System.currentTimeMillis() + hc.getMaxAge() * 1000));
							}
							mCookieStore.addCookie(cookie);
						}
					}
				}
			}
			if (code < 200 || code >= 300) {
				throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			in.close();
			// The slots are, in order, status code, headers and body; post casts each slot by its
			// position.
			return new Object[] { code, new Header[0], body.toString("UTF-8") };
		} finally {
			conn.disconnect();
		}
	}
}
