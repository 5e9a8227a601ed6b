/*
 * Extends LoginInfo with the data for a user's personal space page: profile basics, a life-circle
 * entry and its count, total spending, photos, recent visitors and relation flags. Several
 * accessors override LoginInfo's and use this class's own fields, so a call through a LoginInfo
 * reference reads and writes these fields. The rest are plain accessors without checks. Unlike
 * UserDetailInfo, both lists start as null.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

public class UserSpace extends LoginInfo {
	private int age;// 年龄
	private String faceImageUrl;// 用户头像
	private String fullname;// 用户姓名
	private int userId;
	private int isTopUser;// 是否是星级用户
	private FriendsCircleData lifeCircle;// 生活圈内容
	private int lifeCircleCount;// 生活圈评论数量
	/**
	 * Stored as a double, so sums of amounts can carry binary rounding error.
	 */
	private double totalPayAmount;// 总消费
	/**
	 * Null until set, unlike the list of the same name in UserDetailInfo; callers must check
	 * before iterating.
	 */
	private List<Album> userPhotoList;// 相册
	private int bossLevel;
	private int userRelation;// 用户关系
	/**
	 * A plain List, not paged; totalUserAccess is stored separately, so nothing here ties it to
	 * this list's size.
	 */
	private List<SimpleUserInfo> userAccessList;
	private int blackFlag;
	private int totalUserAccess;// 来访总数
	private String shortDesc;
	private int bossFlag;
	private String backgroundUrl;
	/**
	 * The meaning of each type value is not defined in this class.
	 */
	private int type;// 用户类型
	
	@Override
	public int getBossFlag() {
		return bossFlag;
	}

	@Override
	public UserSpace setBossFlag(int bossFlag) {
		this.bossFlag = bossFlag;
		return this;
	}

	public int getTotalUserAccess() {
		return totalUserAccess;
	}

	public void setTotalUserAccess(int totalUserAccess) {
		this.totalUserAccess = totalUserAccess;
	}

	@Override
	public String getBackgroundUrl() {
		return backgroundUrl;
	}

	@Override
	public void setBackgroundUrl(String backgroundUrl) {
		this.backgroundUrl = backgroundUrl;
	}

	public int getUserRelation() {
		return userRelation;
	}

	public void setUserRelation(int userRelation) {
		this.userRelation = userRelation;
	}

	public List<SimpleUserInfo> getUserAccessList() {
		return userAccessList;
	}

	public void setUserAccessList(List<SimpleUserInfo> userAccessList) {
		this.userAccessList = userAccessList;
	}

	public int getBlackFlag() {
		return blackFlag;
	}

	public void setBlackFlag(int blackFlag) {
		this.blackFlag = blackFlag;
	}

	@Override
	public String getShortDesc() {
		return shortDesc;
	}

	@Override
	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getBossLevel() {
		return bossLevel;
	}

	public void setBossLevel(int bossLevel) {
		this.bossLevel = bossLevel;
	}

	@Override
	public String getFaceImageUrl() {
		return faceImageUrl;
	}

	@Override
	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}

	@Override
	public String getFullname() {
		return fullname;
	}

	@Override
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public int getIsTopUser() {
		return isTopUser;
	}

	public void setIsTopUser(int isTopUser) {
		this.isTopUser = isTopUser;
	}

	public FriendsCircleData getLifeCircle() {
		return lifeCircle;
	}

	public void setLifeCircle(FriendsCircleData lifeCircle) {
		this.lifeCircle = lifeCircle;
	}

	public int getLifeCircleCount() {
		return lifeCircleCount;
	}

	public void setLifeCircleCount(int lifeCircleCount) {
		this.lifeCircleCount = lifeCircleCount;
	}

	public double getTotalPayAmount() {
		return totalPayAmount;
	}

	public void setTotalPayAmount(double totalPayAmount) {
		this.totalPayAmount = totalPayAmount;
	}

	public List<Album> getUserPhotoList() {
		return userPhotoList;
	}

	public void setUserPhotoList(List<Album> userPhotoList) {
		this.userPhotoList = userPhotoList;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
