// Stands in for Baidu map SDK's marker icon (com.baidu.mapapi.map.BitmapDescriptor): keeps its
// resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

	final int resId;

	BitmapDescriptor(int resId) {
		this.resId = resId;
	}

	public void recycle() {
	}
}
