// Stands in for Baidu map SDK's initializer (com.baidu.mapapi.SDKInitializer): the stand-in map and
// search need no set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context context) {
	}
}
