// Stands in for Baidu search SDK's reverse geocoding answer (com.baidu.mapapi.search.geocode): the
// address of the nearest place of the POI file.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

public class ReverseGeoCodeResult {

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
