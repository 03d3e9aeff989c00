/*
 * Callback base class with empty defaults; subclasses override only the hooks they need, usually
 * onSuccess(String) and onFailure.
 */
package com.brametra.logistics.base.http;

import org.apache.http.Header;

/**
 * AsyncHttpClient2的回调，都在主线程执行：onStart，然后onSuccess或onFailure，最后onFinish
 */
public class AsyncHttpResponseHandler {

	public void onStart() {
	}

	public void onFinish() {
	}

	public void onSuccess(String content) {
	}

	/** 默认交给onSuccess(String) */
	public void onSuccess(int statusCode, Header[] headers, String content) {
		onSuccess(content);
	}

	/** 网络错误或非2xx状态 */
	public void onFailure(Throwable error) {
	}
}
