/*
 * Holds one membership card type with a selection flag, so a list can mark the chosen type.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 会员卡种
 */
public class MemberCardCategory {

	private int id;
	private String name;// 卡种名称
	/**
	 * UI state only, false by default.
	 */
	private boolean checked;// 是否选中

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
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
