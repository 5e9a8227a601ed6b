/*
 * Holds a room type's id and name with a selection flag, whose setter is named setIsChecked and
 * whose getter is isChecked.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 包厢类型
 */
public class Category {

	private int id;
	private String name;// 类型名称
	private boolean isChecked;// 是否选中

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

	public boolean isChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
