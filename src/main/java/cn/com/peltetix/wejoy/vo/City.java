/*
 * Holds a city and the province it belongs to. toString returns only the name, so a picker that
 * displays toString lists city names.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 城市
 */
public class City {

	private int id;
	private String name;// 名称
	private int provinceId;// 所属省份ID

	/**
	 * The wheel shows toString().
	 */
	@Override
	public String toString() {
		// Returns null when name was never set.
		return name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}
}
