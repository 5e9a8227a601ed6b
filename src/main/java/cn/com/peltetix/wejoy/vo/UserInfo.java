/*
 * Extends LoginInfo with display fields for another user: distance and last-seen time as strings,
 * and age, grade and charm as nullable Integers, all through plain accessors.
 */
package cn.com.peltetix.wejoy.vo;

public class UserInfo extends LoginInfo {

	/**
	 * Kept as strings, so this class does no numeric comparison or unit conversion on them.
	 */
	private String distance;
	private String showLastTime;
	/**
	 * These three Integers may be null; unboxing one without a check throws NullPointerException.
	 */
	private Integer age;
	private Integer userGrade;
	private Integer charm;
	private String starDesc;

	public String getDistance() {
		return distance;
	}

	public String getStarDesc() {
		return starDesc;
	}

	public void setStarDesc(String starDesc) {
		this.starDesc = starDesc;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getShowLastTime() {
		return showLastTime;
	}

	public void setShowLastTime(String showLastTime) {
		this.showLastTime = showLastTime;
	}

	public Integer getAge() {
		return age;
	}

	public Integer getUserGrade() {
		return userGrade;
	}

	public void setUserGrade(Integer userGrade) {
		this.userGrade = userGrade;
	}

	public Integer getCharm() {
		return charm;
	}

	public void setCharm(Integer charm) {
		this.charm = charm;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

}
