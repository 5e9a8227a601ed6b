// Stands in for Baidu search SDK's place (com.baidu.mapapi.search.core.PoiInfo): one line of the
// POI file of the setting wejoy.pois (see PoiFile).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

	public String name;
	public String address;
	public String city;
	public String district;
	public String street;
	public String streetNumber;
	public LatLng location;
}
