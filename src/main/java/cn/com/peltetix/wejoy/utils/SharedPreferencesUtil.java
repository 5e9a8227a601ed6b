/*
 * Wraps the app's private preferences file "wejoy" with typed save and read calls; every instance
 * reads and writes that same file.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写工具类
 */
public class SharedPreferencesUtil {
	private static final String NAME = "wejoy";

	private SharedPreferences sp;

	public SharedPreferencesUtil(Context context) {
		sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public void save(String key, String value) {
		// Each save opens its own editor, and commit writes to disk synchronously on the calling
		// thread. Its success flag is discarded.
		sp.edit().putString(key, value).commit();
	}

	public void save(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	public void save(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	/**
	 * 读取字符串, 没有时返回 null
	 */
	public String read(String key) {
		// Reading a key with a type other than the one saved throws ClassCastException, for
		// example read on a key saved with save(key, 5).
		return sp.getString(key, null);
	}

	/**
	 * 读取布尔值, 没有时返回 false
	 */
	public boolean readboolean(String key) {
		return sp.getBoolean(key, false);
	}

	/**
	 * 读取整数, 没有时返回 0
	 */
	public int readInt(String key) {
		return sp.getInt(key, 0);
	}
}
