package cn.com.peltetix.wejoy.vo;

/**
 * 包厢类型
 */
public class Category {

	private int id;
	private boolean isChecked;// 是否选中

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
