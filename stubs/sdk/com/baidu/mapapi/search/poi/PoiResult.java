// Stands in for Baidu search SDK's place search answer (com.baidu.mapapi.search.poi.PoiResult).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {

	private final List<PoiInfo> pois;

	PoiResult(List<PoiInfo> pois) {
		this.pois = pois;
	}

	/** The places found; null when none, as Baidu's answer has it. */
	public List<PoiInfo> getAllPoi() {
		return pois.isEmpty() ? null : pois;
	}
}
