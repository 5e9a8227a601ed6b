/*
 * Represents one place category, its id and name plus a selection flag, all read and set directly.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 地点分类
 */
public class PlaceCategory {

	private int id;
	private String name;// 名称
	/**
	 * Starts false under both constructors; only setCheck changes it.
	 */
	private boolean check;// 是否选中

	public PlaceCategory() {
	}

	/**
	 * Sets id and name only; check keeps its default.
	 */
	public PlaceCategory(int id, String name) {
		this.id = id;
		this.name = name;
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

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
