/*
 * Loads the province and city list once from a bundled JSON resource and answers every lookup from
 * memory. getInstance creates the single instance lazily under a lock, and the constructor reads
 * and parses the whole file. Every query then walks listProvince or cityMap. Both collections are
 * filled only in the constructor, so all results follow the file's order.
 */
package cn.com.peltetix.wejoy.cache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.activity.MainApplication;
import cn.com.peltetix.wejoy.vo.City;
import cn.com.peltetix.wejoy.vo.Province;

/**
 * 省市数据: 第一次用时从随应用发布的 res/raw/district.json 读入,
 * 文件是省份列表, 每个省份带它的城市列表 ({"id","name","cities":[{"id","name"}]}).
 */
public class DistrictCache {

	private static DistrictCache instance;

	private final List<Province> listProvince = new ArrayList<Province>();
	/** 省份ID -> 该省的城市, 顺序同文件 */
	private final Map<Integer, List<City>> cityMap = new LinkedHashMap<Integer, List<City>>();

	/**
	 * synchronized keeps two threads from both running the constructor, which parses the whole
	 * file. The first caller pays that cost on its own thread.
	 */
	public static synchronized DistrictCache getInstance() {
		if (instance == null) {
			instance = new DistrictCache();
		}
		return instance;
	}

	private DistrictCache() {
		// A read failure comes out of readData as IllegalStateException, so getInstance throws.
		// instance then stays null, and the next call tries again.
		JSONArray provinces = JSON.parseArray(readData());
		for (int i = 0; i < provinces.size(); i++) {
			JSONObject p = provinces.getJSONObject(i);
			Province province = new Province();
			province.setId(p.getIntValue("id"));
			province.setName(p.getString("name"));
			listProvince.add(province);
			List<City> cities = new ArrayList<City>();
			JSONArray cs = p.getJSONArray("cities");
			for (int c = 0; c < cs.size(); c++) {
				JSONObject o = cs.getJSONObject(c);
				City city = new City();
				city.setId(o.getIntValue("id"));
				city.setName(o.getString("name"));
				city.setProvinceId(province.getId());
				cities.add(city);
			}
			// A duplicate province id would replace the earlier city list in the map, while
			// listProvince keeps both entries.
			cityMap.put(province.getId(), cities);
		}
	}

	private String readData() {
		InputStream in = MainApplication.getInstance().getResources().openRawResource(R.raw.district);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			// Bytes are collected first and decoded once as UTF-8, so multi-byte characters split
			// across 4096-byte reads stay intact.
			return out.toString("UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException("省市数据读取失败", e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * 全部省份, 顺序同数据文件
	 */
	public List<Province> getListProvince() {
		return listProvince;
	}

	/**
	 * 该省的城市, 省份不存在时为空列表
	 */
	public List<City> getCityByProvince(int provinceId) {
		List<City> cities = cityMap.get(provinceId);
		// An unknown id gets a fresh empty list. A known id gets the cached list itself, shared by
		// every caller.
		return cities == null ? new ArrayList<City>() : cities;
	}

	/**
	 * 按ID找城市, 找不到为 null
	 */
	public City getCityById(int cityId) {
		for (List<City> cities : cityMap.values()) {
			for (City city : cities) {
				if (city.getId() == cityId) {
					return city;
				}
			}
		}
		return null;
	}

	/**
	 * 省份在 getListProvince() 里的位置, 找不到为 0
	 */
	public int getProvinceIndex(int provinceId) {
		for (int i = 0; i < listProvince.size(); i++) {
			if (listProvince.get(i).getId() == provinceId) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * 城市在 cList 里的位置, 找不到为 0
	 */
	public int getCityIndex(int cityId, List<City> cList) {
		for (int i = 0; i < cList.size(); i++) {
			if (cList.get(i).getId() == cityId) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * 显示用的地区名, 如 "广东 广州"; 直辖市等省市同名的只显示一次, 如 "北京"
	 */
	public String getArea(int provinceId, int cityId) {
		// The city is found by id alone, not within the given province. An unknown province with a
		// known city gives just the city name. An unknown city gives the province name, or "" when
		// both ids are unknown.
		String provinceName = "";
		for (Province p : listProvince) {
			if (p.getId() == provinceId) {
				provinceName = p.getName();
				break;
			}
		}
		City city = getCityById(cityId);
		if (city == null || city.getName().equals(provinceName)) {
			return provinceName;
		}
		return provinceName.length() == 0 ? city.getName() : provinceName + " " + city.getName();
	}
}
