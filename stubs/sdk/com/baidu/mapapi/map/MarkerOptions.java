// Stands in for Baidu map SDK's marker options (com.baidu.mapapi.map.MarkerOptions).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

	private LatLng position;
	private BitmapDescriptor icon;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	/**
	 * Ignored here; in Baidu's SDK it sets drawing order.
	 */
	public MarkerOptions zIndex(int zIndex) {
		return this;
	}

	@Override
	Overlay create() {
		return new Marker(position, icon);
	}
}
