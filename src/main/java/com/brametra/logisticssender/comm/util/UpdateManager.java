/*
 * Shows a non-cancelable prompt for a new version. Accepting downloads the package on a background
 * thread behind a blocking progress dialog, then hands the saved file to the system installer.
 * Declining, or a failed download, calls the caller's CancelClickListener instead.
 */
package com.brametra.logisticssender.comm.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brametra.logistics.base.utils.ToastUtils;
import com.brametra.logisticssender.comm.entity.comfig.VersionEntity;
import com.brametra.logisticssender.comm.request.SenderRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 新版本提示：下载安装包(下载地址前缀 + 版本的 path)并交给系统安装；不更新时回调 CancelClickListener
 */
public class UpdateManager {

	public interface CancelClickListener {
		void onclick();
	}

	private Activity mActivity;
	private String mApkName;

	public UpdateManager(Activity activity, String apkName) {
		mActivity = activity;
		mApkName = apkName;
	}

	public void update(final VersionEntity version, final CancelClickListener listener) {
		new AlertDialog.Builder(mActivity)
				.setTitle("发现新版本 " + version.getVersionNum())
				.setMessage(version.getPrompt())
				.setCancelable(false)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The URL is a plain concatenation of the download prefix and the
						// version's path, with no separator added.
						download(SenderRequest.getDownUrl(mActivity) + version.getPath(), listener);
					}
				})
				.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onclick();
					}
				})
				.show();
	}

	private void download(final String url, final CancelClickListener listener) {
		final ProgressDialog progress = new ProgressDialog(mActivity);
		progress.setMessage("正在下载新版本...");
		progress.setCancelable(false);
		progress.show();
		// The file sits in the app's external cache under mApkName, so each download overwrites
		// the previous one.
		final File apk = new File(mActivity.getExternalCacheDir(), mApkName + ".apk");
		new Thread() {
			@Override
			public void run() {
				boolean ok = false;
				try {
					InputStream in = new URL(url).openStream();
					OutputStream out = new FileOutputStream(apk);
					byte[] buf = new byte[8192];
					// Copies in 8 KB chunks until read reports the end of the stream.
					for (int n; (n = in.read(buf)) > 0; ) {
						out.write(buf, 0, n);
					}
					out.close();
					in.close();
					ok = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Copied to a final local so the UI-thread Runnable can read it.
				final boolean done = ok;
				// Dismissing the progress dialog, launching the installer and showing the toast
				// all touch the UI, so they run on the main thread.
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progress.dismiss();
						if (done) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
							// NEW_TASK lets the installer start as its own task.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							mActivity.startActivity(intent);
						} else {
							ToastUtils.showToastMessage("新版本下载失败", mActivity);
							listener.onclick();
						}
					}
				});
			}
		}.start();
	}
}
