/*
 * Writes info and error log lines tagged with the simple name of the given class.
 */
package cn.com.peltetix.wejoy.utils;

import android.util.Log;

/**
 * 日志工具类, tag 为类的简单名
 */
public class L {

	public static void i(Class<?> clazz, String msg) {
		Log.i(clazz.getSimpleName(), msg);
	}

	public static void e(Class<?> clazz, String msg) {
		Log.e(clazz.getSimpleName(), msg);
	}
}
