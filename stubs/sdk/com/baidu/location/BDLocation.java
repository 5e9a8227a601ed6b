// Stands in for Baidu location SDK's fix (com.baidu.location.BDLocation), as reported by the
// LocationClient stand-in from the setting wejoy.location.
package com.baidu.location;

public class BDLocation {

	/** A fix from the setting wejoy.location. */
	public static final int TypeGpsLocation = 61;
	/** No fix (no or bad wejoy.location): latitude and longitude are 0. */
	public static final int TypeCriteriaException = 62;
	/** A fix from network or cell positioning; the stand-in gives none. */
	public static final int TypeNetWorkLocation = 161;

	private final int locType;
	private final double latitude;
	private final double longitude;
	private final String city;
	private final String district;

	BDLocation(int locType, double latitude, double longitude, String city, String district) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.district = district;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}
}
