/*
 * Holds the detail of one place: its name, address, coordinates and an introduction text.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 地点详情(getPlaceDetail)
 */
public class InvitePlaceDetail {

	private int id;// 地点ID
	private String name;// 名称
	private String address;// 地址
	/**
	 * One string. For example, "116.40,39.90" gives longitude 116.40 and latitude 39.90 after
	 * splitting on the comma.
	 */
	private String location;// 坐标 经度,纬度
	/**
	 * A plain text field; nothing here marks it as HTML.
	 */
	private String text;// 简介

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

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
