/*
 * Checks a whole-string match: optional plus and digits, then 1, one of 3, 4, 5 or 8, and nine
 * digits.
 */
package com.brametra.logistics.base.utils;

import java.util.regex.Pattern;

/**
 * 正则表达式工具类
 */
public class RegexUtil {

	
	/**
	 * 验证是否是电话号码
	 * @param mobile
	 * @return
	 */
	public static boolean checkMobile(String mobile) {
		String regex = "(\\+\\d+)?1[3458]\\d{9}$"; 
		return Pattern.matches(regex, mobile);
	}
}
