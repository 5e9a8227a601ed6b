/*
 * Holds a city in the city index with just its ID and name. Unlike City, it has no province and no
 * toString override.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 城市索引中的城市(getCityList)
 */
public class IndexCity {
	private int id;
	private String name;// 名称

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
}
