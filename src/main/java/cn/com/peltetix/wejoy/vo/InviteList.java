package cn.com.peltetix.wejoy.vo;

/**
 * 邀约
 */
public class InviteList {

	private int id;// 邀约ID

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
