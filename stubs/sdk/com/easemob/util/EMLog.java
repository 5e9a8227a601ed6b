// Stands in for the Easemob chat SDK's log (com.easemob.util.EMLog): writes to Android's log.
package com.easemob.util;

import android.util.Log;

public class EMLog {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
