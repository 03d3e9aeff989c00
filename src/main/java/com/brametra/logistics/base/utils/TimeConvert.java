/*
 * Parses a date-time string with a new SimpleDateFormat on each call, so no formatter is shared
 * between threads; bad input throws ParseException.
 */
package com.brametra.logistics.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeConvert {

	/**
	 * "yyyy-MM-dd HH:mm:ss" 字符串转日期（默认时区）
	 */
	public static Date ConverToDate(String time) throws ParseException {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
	}
}
