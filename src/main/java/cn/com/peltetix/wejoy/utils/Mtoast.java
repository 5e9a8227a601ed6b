/*
 * Shows a short-length toast whose text is looked up from a string resource id.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class Mtoast {

	public static void showShort(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
