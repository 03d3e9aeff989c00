/*
 * Opens the system chooser to share plain text, using the title both as the message subject and as
 * the chooser heading.
 */
package com.brametra.logistics.base.utils;

import android.content.Context;
import android.content.Intent;

public class ShareUtils {

	/**
	 * 调用系统分享（纯文本）
	 */
	public static void shareInfo(Context context, String title, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, title));
	}
}
