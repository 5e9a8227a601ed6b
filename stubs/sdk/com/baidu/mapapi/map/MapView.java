// Stands in for Baidu map SDK's map view (com.baidu.mapapi.map.MapView), a renderer. It draws no
// map: it shows, one under the other, the status of its BaiduMap (centre, zoom), the info window
// view, one label per marker and the names of the places of the POI file (setting wejoy.pois)
// nearest the centre, as a map shows its place labels. Tapping a place label is tapping that place
// on the map (onMapPoiClick), tapping a marker label taps the marker, tapping the status taps the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiFile;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;
import java.util.Locale;

public class MapView extends LinearLayout {

	/** Place labels shown around the centre. */
	private static final int LABELS = 5;
	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refresh();
	}

	public BaiduMap getMap() {
		return map;
	}

	void refresh() {
		removeAllViews();
		TextView status = label(map.center == null ? "地图" : String.format(Locale.US, "地图 %.4f,%.4f 缩放%.0f",
				map.center.latitude, map.center.longitude, map.zoom));
		status.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (map.mapClickListener != null) {
					map.mapClickListener.onMapClick(map.center);
				}
			}
		});
		if (map.infoWindow != null) {
			View w = map.infoWindow.view;
			if (w.getParent() != null) {
				((ViewGroup) w.getParent()).removeView(w);
			}
			addView(w);
		}
		for (final Marker m : map.markers) {
			label("◉ " + m.getPosition()).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (map.markerClickListener != null) {
						map.markerClickListener.onMarkerClick(m);
					}
				}
			});
		}
		if (map.center == null) {
			return;
		}
		List<PoiInfo> near = PoiFile.nearest(map.center);
		for (final PoiInfo p : near.subList(0, Math.min(LABELS, near.size()))) {
			label(p.name).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (map.mapClickListener != null) {
						map.mapClickListener.onMapPoiClick(new MapPoi(p.name, p.location));
					}
				}
			});
		}
	}

	private TextView label(String text) {
		TextView t = new TextView(getContext());
		t.setText(text);
		t.setPadding(16, 12, 16, 12);
		addView(t);
		return t;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		removeAllViews();
	}
}
