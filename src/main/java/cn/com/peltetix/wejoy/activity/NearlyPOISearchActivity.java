/*
 * Lets the user pick a place near the current location and returns it as the activity's result.
 * The list starts with the "不显示位置" row, whose location is empty. onCreate then starts a Baidu
 * LocationClient, and the first location callback stops it and searches for POIs within 5000
 * meters. Each search result appends rows to poiList, which backs the SimpleAdapter. A tap returns
 * that row's location and name and finishes.
 */
package cn.com.peltetix.wejoy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.Utils;

/**
 * 发分享时选择附近的位置: 定位后搜索周边地点, 返回 location ("经度,纬度") 和 address;
 * 第一项 "不显示位置" 返回空的 location
 */
public class NearlyPOISearchActivity extends BaseSwipeBackActivity implements BDLocationListener,
		OnGetPoiSearchResultListener, AdapterView.OnItemClickListener {

	private static final String NO_POSITION = "不显示位置";

	private ListView lvPoi;
	private LocationClient mLocationClient;
	private PoiSearch mPoiSearch;
	/**
	 * Each row holds name, address and location; only name and address are shown.
	 */
	private List<Map<String, String>> poiList = new ArrayList<Map<String, String>>();
	private SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearly_poi_search);
		initActionBar("所在位置");
		lvPoi = (ListView) findViewById(R.id.lv_poi);
		// Added before any search result, so it stays at row 0.
		addPoi(NO_POSITION, "", "");
		adapter = new SimpleAdapter(this, poiList, android.R.layout.simple_list_item_2, new String[] { "name", "address" },
				new int[] { android.R.id.text1, android.R.id.text2 });
		lvPoi.setAdapter(adapter);
		lvPoi.setOnItemClickListener(this);

		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this);
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(this);
		mLocationClient.start();
	}

	@Override
	protected void onDestroy() {
		// Stops locating and frees the POI search before the activity goes away.
		mLocationClient.stop();
		mPoiSearch.destroy();
		super.onDestroy();
	}

	private void addPoi(String name, String address, String location) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("name", name);
		m.put("address", address);
		m.put("location", location);
		poiList.add(m);
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Stopped on the first callback, so only one fix is used and a failed fix isn't retried.
		mLocationClient.stop();
		// Only GPS or network fixes are accepted; anything else shows a toast and no search is
		// made.
		if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
				&& location.getLocType() != BDLocation.TypeNetWorkLocation)) {
			Utils.showShortToast("定位失败");
			return;
		}
		// Searches within a 5000-meter radius around the fix.
		mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(location.getLatitude(), location.getLongitude()))
				.radius(5000));
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// With no result or no POIs, only the first row stays in the list.
		if (result == null || result.getAllPoi() == null) {
			return;
		}
		for (PoiInfo poi : result.getAllPoi()) {
			// Longitude comes first: a POI at latitude 31.2, longitude 121.4 is stored as
			// "121.4,31.2".
			addPoi(poi.name, poi.address, poi.location.longitude + "," + poi.location.latitude);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<String, String> poi = poiList.get(position);
		Intent data = new Intent();
		data.putExtra("location", poi.get("location"));
		// The "address" extra carries the row's name, so the first row returns "不显示位置" with an
		// empty location.
		data.putExtra("address", poi.get("name"));
		setResult(RESULT_OK, data);
		finish();
	}
}
