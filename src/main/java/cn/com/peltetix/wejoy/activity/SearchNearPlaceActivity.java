/*
 * Shows a Baidu map with a marker for a place given through the intent extras "name", "location"
 * and "address", and lets the user choose another place. A place can be chosen by tapping a map
 * POI, whose position is reverse geocoded into an address, or by a keyword search in a city whose
 * results fill a list. The fields name, address and location hold the current choice and are
 * rewritten by each of these paths. Tapping the popup above the marker returns that choice to the
 * caller as a RESULT_OK intent. When the "view" extra is 1, the map and POI taps are not wired,
 * the popup is not opened initially and the name row is hidden.
 */
package cn.com.peltetix.wejoy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.adapter.SearchPlaceAdapter;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.InvitePlace;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class SearchNearPlaceActivity extends BaseActivity implements OnGetGeoCoderResultListener,OnGetPoiSearchResultListener,AdapterView.OnItemClickListener{
	private MapView mMapView = null;
	
	private View mMarkerInfoLy;
	
	private BitmapDescriptor mIconMaker;

	private BaiduMap mBaiduMap;

	GeoCoder mSearch = null; // 搜索模块
	/**
	 * Current selection; location uses the text form "longitude,latitude", written by the geocode
	 * and POI handlers and parsed in addInfosOverlay.
	 */
	private String name, location, address;
	private TextView tv_name, tv_address;
	private SearchView searchview;
	private ListView listview;
	private SearchPlaceAdapter adapter;
	PoiSearch mPoiSearch;
	/**
	 * Copied from the "view" extra; 0 (the default) allows picking a place, 1 only displays it.
	 */
	private int mIsView = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_location);
		name = getIntent().getStringExtra("name");
		location = getIntent().getStringExtra("location");
		address = getIntent().getStringExtra("address");
		mIsView = getIntent().getIntExtra("view", 0);
		initActionBar(name);
		mMapView = (MapView) findViewById(R.id.bmapView);
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The popup view is inflated once and reused for every InfoWindow; tv_name and tv_address
		// live inside it, so updating them changes the popup.
		mMarkerInfoLy =  inflater.inflate(R.layout.overlay_place, null);
		tv_name = (TextView) mMarkerInfoLy.findViewById(R.id.tv_name);
		if (mIsView == 1) {
			tv_name.setVisibility(View.GONE);
		}
		tv_address = (TextView) mMarkerInfoLy.findViewById(R.id.tv_address);
		listview = (ListView) findViewById(R.id.listview);
		tv_name.setText(name);
		tv_address.setText(address);
		// Hides the address row when no address was passed.
		if (StringHelper.isEmpty(address)) {
			tv_address.setVisibility(View.GONE);
		}else{ 
			tv_address.setVisibility(View.VISIBLE);
		}
		mBaiduMap = mMapView.getMap();
		mIconMaker = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15.0f);
		mBaiduMap.setMapStatus(msu);
        if (mIsView == 0) {
        	initMarkerClickEvent();
        	initMapClickEvent();//地图点击事件添加
        	addInfosOverlay(true);//显示保留上个地点
		}else{
			addInfosOverlay(false);
		}
		// 初始化搜索模块，注册事件监听
		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(this);
		// 初始化搜索模块，注册事件监听
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this);

		adapter = new SearchPlaceAdapter(this);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		// Returns the current name, address and location, with id and packCount set to 0, as the
		// activity result.
		mMarkerInfoLy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SearchNearPlaceActivity.this, PublishActivity.class);
				intent.putExtra("id", 0);
				intent.putExtra("name", name);
				intent.putExtra("packCount", 0);
				intent.putExtra("address", address);
				intent.putExtra("location", location);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}


	public void addInfosOverlay(boolean isShow) {
		// Clearing first keeps a single marker on the map.
		mBaiduMap.clear();
		if (StringHelper.isEmpty(location)) {
			// Without a location from the intent, falls back to the stored temporary location; if
			// that is also empty, no marker is drawn.
			location = UserStateUtil.getInstace().getLocationTemp();
		}
		if (StringHelper.isEmpty(location)) {
			return;
		}
		// lp[0] is longitude and lp[1] is latitude, so "113.3,23.1" becomes LatLng(23.1, 113.3).
		String[] lp = location.split(",");
		LatLng latLng = new LatLng(Double.valueOf(lp[1]), Double.valueOf(lp[0]));
		OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(mIconMaker).zIndex(5);
		Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
		Bundle bundle = new Bundle();
		bundle.putString("info", location);
		marker.setExtraInfo(bundle);
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
		mBaiduMap.setMapStatus(u);
		if (isShow) {
			showOnMarkerView(marker);//显示之前或选择的地点Info
		}
	}
	private void initMapClickEvent(){
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public boolean onMapPoiClick(MapPoi arg0) {
				// The address arrives later through onGetReverseGeoCodeResult, which labels the
				// popup with the name stored on the next line.
				mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(arg0.getPosition()));
				// The regex "\\\\" matches one literal backslash, so every backslash is stripped,
				// e.g. "A\B" becomes "AB".
				name = arg0.getName().replaceAll("\\\\", "");
				return false;
			}
			
			@Override
			public void onMapClick(LatLng arg0) {
				// Tapping empty map hides the popup but keeps the marker.
				mMarkerInfoLy.setVisibility(View.GONE);
				mBaiduMap.hideInfoWindow();
			}
		});
	}
	private void initMarkerClickEvent(){
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
		
				// The popup opens only while a name is set; clearing the search text empties name.
				if (!StringHelper.isEmpty(name)) {
					showOnMarkerView(marker);
				}

				// Returning true consumes the marker tap.
				return true;
			}
		});
	}

	 private void showOnMarkerView(Marker marker){
		 LatLng ll = marker.getPosition();
			InfoWindow mInfoWindow;
			// 生成一个InfoWindow
			mInfoWindow = new InfoWindow(mMarkerInfoLy, ll, -95);
			// 显示InfoWindow
			mBaiduMap.showInfoWindow(mInfoWindow);
			mMarkerInfoLy.setVisibility(View.VISIBLE);
	 }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any exception from the map view is swallowed so that the icon, geocoder and POI search
		// below are still released.
		try {
			mMapView.onDestroy();
		} catch (Exception e) {
		}

		mIconMaker.recycle();
		mMapView = null;
		mSearch.destroy();
		mPoiSearch.destroy();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The MapView lifecycle is forwarded from the activity's resume and pause.
		mMapView.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult arg0) {
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {
		// Failed lookups leave the current marker and popup untouched.
		if (arg0 == null || arg0.error != SearchResult.ERRORNO.NO_ERROR) {
			return;
		}
		ReverseGeoCodeResult.AddressComponent ad = arg0.getAddressDetail();
		StringBuffer sb = new StringBuffer();
		// The parts are joined without separators: city, district, street and street number.
		sb.append(ad.city).append(ad.district).append(ad.street).append(ad.streetNumber);
		mBaiduMap.clear();
		tv_name.setText(name);
		address = sb.toString();
		tv_address.setText(address);
		// 经纬度
		LatLng latLng = arg0.getLocation();
		// Stored in the same "longitude,latitude" form that addInfosOverlay parses.
		location = latLng.longitude + "," + latLng.latitude;
		OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(mIconMaker).zIndex(5);
		Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
		Bundle bundle = new Bundle();
		bundle.putString("info", location);
		marker.setExtraInfo(bundle);
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
		mBaiduMap.setMapStatus(u);
		mMarkerInfoLy.setVisibility(View.VISIBLE);
		showOnMarkerView(marker);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_friend, menu);
		// Both menu items are hidden, but the SearchView is still taken from the search item and
		// configured.
		menu.findItem(R.id.menu_option1).setVisible(false);
		menu.findItem(R.id.menu_search).setVisible(false);
		searchview = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
		searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String query) {
				if (!"".equals(query)) {
					// The city is the first comma-separated part of the stored area, e.g. "A,B"
					// gives "A"; if no area is stored, "广州" is used.
					String city = UserStateUtil.getInstace().getAreaTemp();
					String cityName = "广州";
					if (!StringHelper.isEmpty(city)) {
						String[] arr = city.split(",");
						cityName = arr[0];
					}
					hideKeyboard();
					// The loading tips are hidden again in onGetPoiResult.
					setLoadingTips();
					mPoiSearch.searchInCity(new PoiCitySearchOption().city(cityName).keyword(query));
					// name becomes the query so the empty-result toast can include it.
					name = query;
				}
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				if ("".equals(newText)) {
					// Emptying the query clears name, which stops the marker-tap popup.
					name = "";
				}
				return false;
			}
		});

		searchview.setOnSearchClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opening search swaps the map for the result list; closing it swaps them back.
				listview.setVisibility(View.VISIBLE);
				mMapView.setVisibility(View.GONE);
			}
		});
		searchview.setOnCloseListener(new SearchView.OnCloseListener() {

			@Override
			public boolean onClose() {
				listview.setVisibility(View.GONE);
				mMapView.setVisibility(View.VISIBLE);
				return false;
			}
		});
		searchview.setQueryHint("搜索地点");

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home first collapses an expanded search and shows the map again; only when search is
			// already collapsed does it leave the screen.
			if (!searchview.isIconified()) {
				searchview.setQuery("", false);
				searchview.setIconified(true);
				listview.setVisibility(View.GONE);
				mMapView.setVisibility(View.VISIBLE);
			} else {
				finish();
			}
			break;
		}
		return true;
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult arg0) {

	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		List<PoiInfo> vlist = result.getAllPoi();
		hideLoadingTips();
		// With no results, the list is emptied and the list and map visibility is left as it was.
		if (vlist == null  || vlist.size()== 0 || vlist.get(0) == null) {
			Utils.showShortToast("附近搜索 不到" + name);
			adapter.clear();
			return;
		}
		List<InvitePlace> list =  new ArrayList<InvitePlace>();
		for (PoiInfo vo : vlist) {
			if (vo == null) {
				// Stops at the first null entry and keeps the entries before it.
				break;
			}
			InvitePlace p = new InvitePlace();
			p.setName(vo.name);
			p.setAddress(vo.address);
			// Same "longitude,latitude" form as the other location strings.
			String coop = vo.location.longitude + "," + vo.location.latitude;
			p.setLocation(coop);
			list.add(p);
		}
		adapter.refreshToList(list);
		listview.setVisibility(View.VISIBLE);
		mMapView.setVisibility(View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Copies the chosen result into the selection, collapses search and redraws the marker and
		// popup from the new location.
		InvitePlace v = (InvitePlace) adapter.getMyItem(position);
		name = v.getName();
		address = v.getAddress();
		location = v.getLocation();
		tv_name.setText(name);
		tv_address.setText(address);
//		clear old->add new
		searchview.setQuery("", false);
		searchview.setIconified(true);
		listview.setVisibility(View.GONE);
		mMapView.setVisibility(View.VISIBLE);
		addInfosOverlay(true);
	}

}
