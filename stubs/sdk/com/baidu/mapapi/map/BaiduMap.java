// Stands in for Baidu map SDK's map (com.baidu.mapapi.map.BaiduMap), a renderer: keeps the status
// (centre, zoom), the markers and the info window it is given, and tells its MapView to show them.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView view;
	final List<Marker> markers = new ArrayList<Marker>();
	InfoWindow infoWindow;
	LatLng center;
	float zoom = 12;
	OnMapClickListener mapClickListener;
	OnMarkerClickListener markerClickListener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.zoom != null) {
			zoom = update.zoom;
		}
		if (update.center != null) {
			center = update.center;
		}
		view.refresh();
	}

	public LatLng getCenter() {
		return center;
	}

	public List<Marker> getMarkers() {
		return new ArrayList<Marker>(markers);
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay o = options.create();
		if (o instanceof Marker) {
			markers.add((Marker) o);
		}
		view.refresh();
		return o;
	}

	/** Removes the markers and the info window. */
	public void clear() {
		markers.clear();
		infoWindow = null;
		view.refresh();
	}

	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
		view.refresh();
	}

	public void hideInfoWindow() {
		infoWindow = null;
		view.refresh();
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}
}
