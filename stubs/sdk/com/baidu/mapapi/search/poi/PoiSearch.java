// Stands in for Baidu's place search server (com.baidu.mapapi.search.poi.PoiSearch): answers from
// the POI file of the setting wejoy.pois, places whose name or address holds the keyword, in the
// city asked (city search) or within the radius, nearest first (nearby search); 10 a page.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiFile;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

	private static final int PAGE = 10;
	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchInCity(PoiCitySearchOption option) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (PoiInfo p : PoiFile.all()) {
			if (matches(p, option.keyword) && (option.city == null || p.city.contains(option.city) || option.city.contains(p.city))) {
				found.add(p);
			}
		}
		return answer(found, option.pageNum);
	}

	public boolean searchNearby(PoiNearbySearchOption option) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (PoiInfo p : PoiFile.nearest(option.location)) {
			if (matches(p, option.keyword) && PoiFile.distance(option.location, p.location) <= option.radius) {
				found.add(p);
			}
		}
		return answer(found, option.pageNum);
	}

	private static boolean matches(PoiInfo p, String keyword) {
		return keyword == null || p.name.contains(keyword) || p.address.contains(keyword);
	}

	private boolean answer(List<PoiInfo> found, int pageNum) {
		int from = Math.min(found.size(), pageNum * PAGE);
		final PoiResult result = new PoiResult(new ArrayList<PoiInfo>(found.subList(from, Math.min(found.size(), from + PAGE))));
		final OnGetPoiSearchResultListener to = listener;
		PoiFile.answer(new Runnable() {
			@Override
			public void run() {
				if (to != null) {
					to.onGetPoiResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
