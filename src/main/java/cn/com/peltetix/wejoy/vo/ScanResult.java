/*
 * Carries the values read from a scan: a type code, a place id and a boss user id, all ints that
 * default to 0. Each setter returns this, so a result can be filled in one chained expression.
 */
package cn.com.peltetix.wejoy.vo;

import java.io.Serializable;

public class ScanResult implements Serializable{
	private int type;
	
	private int placeId;
	private int bossUserId;
	
	public int getType() {
		return type;
	}
	public ScanResult setType(int type) {
		this.type = type;
		return this;
	}
	public int getPlaceId() {
		return placeId;
	}
	public ScanResult setPlaceId(int placeId) {
		this.placeId = placeId;
		return this;
	}
	public int getBossUserId() {
		return bossUserId;
	}
	public ScanResult setBossUserId(int bossUserId) {
		this.bossUserId = bossUserId;
		return this;
	}
	
}
