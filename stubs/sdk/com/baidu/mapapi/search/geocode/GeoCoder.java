// Stands in for Baidu's geocoding server (com.baidu.mapapi.search.geocode.GeoCoder): reverse
// geocoding answers the address of the nearest place of the POI file (setting wejoy.pois).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiFile;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class GeoCoder {

	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		List<PoiInfo> l = PoiFile.nearest(option.location);
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, l.isEmpty() ? null : l.get(0));
		final OnGetGeoCoderResultListener to = listener;
		PoiFile.answer(new Runnable() {
			@Override
			public void run() {
				if (to != null) {
					to.onGetReverseGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
