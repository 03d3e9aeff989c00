/*
 * Decides whether the user is logged in by checking for a stored token, and opens the login screen
 * with the fromMain flag set.
 */
package com.brametra.logisticssender.comm.util;

import android.content.Context;
import android.content.Intent;

import com.brametra.logisticssender.comm.data.UserInfoContext;
import com.brametra.logisticssender.widget.user.login.LoginActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * 登录状态
 */
public class UserUtils {

	/**
	 * 已登录：保存有登录令牌(每种登录都会保存，注销时清空)
	 */
	public static boolean checkLogin(Context context) {
		// A null or empty token counts as logged out.
		return StringUtils.isNotEmpty(UserInfoContext.getToken(context));
	}

	/**
	 * 打开登录页，登录后回到调用的页面
	 */
	public static void turnLogin(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("fromMain", true);
		context.startActivity(intent);
	}
}
