/*
 * Represents a province as an id and a name; toString returns the name, so any list that renders
 * items by toString shows the name.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 省份
 */
public class Province {

	private int id;
	private String name;// 名称

	/**
	 * The wheel shows toString().
	 */
	@Override
	public String toString() {
		// Returns null when no name has been set.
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
}
