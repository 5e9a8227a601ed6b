/*
 * Mutable holder for the data of one user's detail view: counts, scores, flags, a nested UserInfo
 * and UserInfoExtra, a paged list of SimpleUserInfo and a photo list. It has only plain getters
 * and setters, with no checks and no derived values. Until a setter is called, the int counts read
 * as 0 and finishRate, userCharm, userInfo and userInfoExtra read as null. The two collections
 * start as empty instances, so callers can read them without a null check unless a setter stores
 * null.
 */
package cn.com.peltetix.wejoy.vo;

import cn.com.peltetix.wejoy.utils.PageUtil;

import java.util.ArrayList;
import java.util.List;

public class UserDetailInfo {
	private int userGrade;
	/**
	 * Held as a String here, while UserInfo keeps charm as an Integer, so copying between the two
	 * needs a conversion.
	 */
	private String userCharm;
	/**
	 * Integer, unlike the other counts, so it can be null; unboxing it into an int without a check
	 * throws NullPointerException.
	 */
	private Integer finishRate;
	private int attentUserCount;
	private int userFansCount;
	private int userFriendCount;// 必比好友数
	private int shareCount;// 精彩电影分享
	private UserInfo userInfo;// 用户信息
	private int blackFlag;// 是否被拉黑过
	private float userPayScore;// 支付能力系数
	private int orderCount;// 订单数
	private int likeCount;// 赞
	private int placeCount;// 场次数

	/**
	 * Starts as an empty PageUtil rather than null; the setter keeps whatever reference it is
	 * given, null included.
	 */
	private PageUtil<SimpleUserInfo> userAccessList = new PageUtil<SimpleUserInfo>();
	private int friendStatus;// 必比通讯录状态
	private int createCount;// 创建聚会数量
	private int joinCount;// 参加过的聚会数量
	private int enjoyMovieCount;// 多么精彩电影
	private int movieCommentCount;// 多少电影的精彩评论
	private UserInfoExtra userInfoExtra;
	/**
	 * Starts as an empty ArrayList; the getter hands out this same list, so a caller adding to it
	 * changes this object.
	 */
	private List<Album> userPhotoList = new ArrayList<Album>();// 用户相册
	private int customCount;// 定制数量

	public float getUserPayScore() {
		return userPayScore;
	}

	public void setUserPayScore(float userPayScore) {
		this.userPayScore = userPayScore;
	}

	public int getCustomCount() {
		return customCount;
	}

	public void setCustomCount(int customCount) {
		this.customCount = customCount;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	/**
	 * A primitive int here, while UserInfo.userGrade is an Integer; passing a null grade from
	 * there into this setter throws when unboxing.
	 */
	public int getUserGrade() {
		return userGrade;
	}

	public void setUserGrade(int userGrade) {
		this.userGrade = userGrade;
	}

	public String getUserCharm() {
		return userCharm;
	}

	public void setUserCharm(String userCharm) {
		this.userCharm = userCharm;
	}

	public Integer getFinishRate() {
		return finishRate;
	}

	public void setFinishRate(Integer finishRate) {
		this.finishRate = finishRate;
	}

	public UserInfoExtra getUserInfoExtra() {
		return userInfoExtra;
	}

	public void setUserInfoExtra(UserInfoExtra userInfoExtra) {
		this.userInfoExtra = userInfoExtra;
	}

	public int getAttentUserCount() {
		return attentUserCount;
	}

	public void setAttentUserCount(int attentUserCount) {
		this.attentUserCount = attentUserCount;
	}

	public int getUserFansCount() {
		return userFansCount;
	}

	public void setUserFansCount(int userFansCount) {
		this.userFansCount = userFansCount;
	}

	public int getUserFriendCount() {
		return userFriendCount;
	}

	public void setUserFriendCount(int userFriendCount) {
		this.userFriendCount = userFriendCount;
	}

	public int getFriendStatus() {
		return friendStatus;
	}

	public void setFriendStatus(int friendStatus) {
		this.friendStatus = friendStatus;
	}

	public int getShareCount() {
		return shareCount;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public int getBlackFlag() {
		return blackFlag;
	}

	public void setBlackFlag(int blackFlag) {
		this.blackFlag = blackFlag;
	}

	public PageUtil<SimpleUserInfo> getUserAccessList() {
		return userAccessList;
	}

	public void setUserAccessList(PageUtil<SimpleUserInfo> userAccessList) {
		this.userAccessList = userAccessList;
	}

	public List<Album> getUserPhotoList() {
		return userPhotoList;
	}

	public void setUserPhotoList(List<Album> userPhotoList) {
		this.userPhotoList = userPhotoList;
	}

	public int getCreateCount() {
		return createCount;
	}

	public void setCreateCount(int createCount) {
		this.createCount = createCount;
	}

	public int getJoinCount() {
		return joinCount;
	}

	public void setJoinCount(int joinCount) {
		this.joinCount = joinCount;
	}

	public int getEnjoyMovieCount() {
		return enjoyMovieCount;
	}

	public void setEnjoyMovieCount(int enjoyMovieCount) {
		this.enjoyMovieCount = enjoyMovieCount;
	}

	public int getMovieCommentCount() {
		return movieCommentCount;
	}

	public void setMovieCommentCount(int movieCommentCount) {
		this.movieCommentCount = movieCommentCount;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public int getPlaceCount() {
		return placeCount;
	}

	public void setPlaceCount(int placeCount) {
		this.placeCount = placeCount;
	}

}
