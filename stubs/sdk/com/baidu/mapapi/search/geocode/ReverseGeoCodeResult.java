// Stands in for Baidu search SDK's reverse geocoding answer (com.baidu.mapapi.search.geocode): the
// address of the nearest place of the POI file.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Holds the asked point and the nearest POI's address parts; with no POI, RESULT_NOT_FOUND and
 * empty strings.
 */
public class ReverseGeoCodeResult extends SearchResult {

	public static class AddressComponent {
		public String city = "";
		public String district = "";
		public String street = "";
		public String streetNumber = "";
	}

	private final AddressComponent detail = new AddressComponent();
	private final LatLng location;

	ReverseGeoCodeResult(LatLng location, PoiInfo nearest) {
		this.location = location;
		error = nearest == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
		if (nearest != null) {
			detail.city = nearest.city;
			detail.district = nearest.district;
			detail.street = nearest.street;
			detail.streetNumber = nearest.streetNumber;
		}
	}

	public AddressComponent getAddressDetail() {
		return detail;
	}

	public LatLng getLocation() {
		return location;
	}
}
