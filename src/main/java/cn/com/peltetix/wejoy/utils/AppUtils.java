/*
 * Collects device and app identity values from the Android platform: build fields, a device
 * identifier with a fallback, and the installed version name.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 应用及设备信息
 */
public class AppUtils {

	/**
	 * 设备信息 (型号, 厂商, 系统版本等)
	 * 
	 * @return
	 */
	public static Map<String, Object> getMobileInfo() {
		// LinkedHashMap keeps the keys in the order they are put here.
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("model", Build.MODEL);
		info.put("brand", Build.BRAND);
		info.put("manufacturer", Build.MANUFACTURER);
		info.put("product", Build.PRODUCT);
		info.put("device", Build.DEVICE);
		info.put("release", Build.VERSION.RELEASE);
		info.put("sdkInt", Build.VERSION.SDK_INT);
		return info;
	}

	/**
	 * 设备号 (IMEI), 没有读取权限或取不到时用 ANDROID_ID
	 * 
	 * @param context
	 * @return
	 */
	public static String getIEMI(Context context) {
		String id = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId can throw when the phone-state permission is missing; the catch below
			// leaves id null so the fallback runs.
			if (tm != null) {
				id = tm.getDeviceId();
			}
		} catch (Exception e) {
			// 没有 READ_PHONE_STATE 权限
		}
		// Null and empty ids both fall back to the ANDROID_ID setting.
		if (id == null || id.length() == 0) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return id;
	}

	/**
	 * 当前应用的版本名, 例如 "3.1.6"
	 * 
	 * @param context
	 * @return
	 */
	public static String getClientVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An empty string, not null, signals that the package could not be found.
			return "";
		}
	}
}
