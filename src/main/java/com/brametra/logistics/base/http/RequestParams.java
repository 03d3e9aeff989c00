/*
 * Collects string fields and files in insertion order and writes them as the request body of an
 * HttpURLConnection. writeTo must run before the response is read, because it sets the
 * Content-Type header and opens the output stream. Files are checked for existence when added but
 * are read only when writeTo streams them.
 */
package com.brametra.logistics.base.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：没有文件时以application/x-www-form-urlencoded（UTF-8）发送，有文件时以multipart/form-data发送
 */
public class RequestParams {

	private final Map<String, String> mParams = new LinkedHashMap<String, String>();
	private final Map<String, File> mFiles = new LinkedHashMap<String, File>();

	/** 同名参数后放的覆盖先放的 */
	public void put(String key, String value) {
		mParams.put(key, value);
	}

	public void put(String key, File file) throws FileNotFoundException {
		// Rejects directories and missing paths when the file is added.
		if (!file.isFile()) {
			throw new FileNotFoundException(file.getPath());
		}
		mFiles.put(key, file);
	}

	void writeTo(HttpURLConnection conn) throws IOException {
		// Required before getOutputStream, which otherwise throws.
		conn.setDoOutput(true);
		if (mFiles.isEmpty()) {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : mParams.entrySet()) {
				// Keys and values are percent-encoded with spaces as +: key "a b" with value "c&d"
				// becomes a+b=c%26d.
				body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
						.append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			return;
		}
		// The timestamp makes the boundary differ between requests.
		String boundary = "----RequestParams" + System.currentTimeMillis();
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = conn.getOutputStream();
		// String fields come first and files after them; each part opens with --boundary and ends
		// with CRLF.
		for (Map.Entry<String, String> e : mParams.entrySet()) {
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
					+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
		}
		for (Map.Entry<String, File> e : mFiles.entrySet()) {
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
					+ e.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			// Each file is streamed in 8 KB chunks instead of being loaded whole.
			InputStream in = new FileInputStream(e.getValue());
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			out.write("\r\n".getBytes("UTF-8"));
		}
		// The closing delimiter has -- after the boundary, which ends the multipart body.
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
	}
}
