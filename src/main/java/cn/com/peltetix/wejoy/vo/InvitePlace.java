/*
 * Holds a candidate place for an invitation, with its coordinates and a code that picks which
 * detail screen it opens.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 邀约地点
 */
public class InvitePlace {

	private int id;
	private String name;// 名称
	private String address;// 地址
	/**
	 * Coordinates held as one string; InvitePlaceDetail records the order as longitude then
	 * latitude.
	 */
	private String location;// 坐标
	/**
	 * Only 0 and 1 are named, and 0 is also the default when unset.
	 */
	private int jumpType;// 0:地点详情 1:商家详情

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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getJumpType() {
		return jumpType;
	}

	public void setJumpType(int jumpType) {
		this.jumpType = jumpType;
	}
}
