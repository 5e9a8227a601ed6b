/*
 * Describes one life-circle post as shown at the top of its detail view: author, text, images,
 * place and coordinates, plus counters for comments, forwards, likes, rewards and views. The
 * per-viewer markers forwardingFlag, rewardFlag, userAttentFlag and userLikeFlag are plain ints,
 * not booleans, so any code value passes through unchanged and an unset one reads 0. The source
 * group keeps sourceId boxed, so it stays null when no source is given.
 */
package cn.com.peltetix.wejoy.vo;

import java.io.Serializable;
import java.util.List;

public class ShareDetailsHeader implements Serializable{
	private int commentCount;//评论数
	private int forwardingCount;
	private String showCreateTime;
	private int forwardingFlag;
	private String fullname;
	private int rewardFlag;
	private int rewardCount;
	private int userAttentFlag;
	private int userId;
	private String location;
	private int id;
	/**
	 * Spelled faceImageurl, unlike faceImageUrl in ShareListItem and ShareHeader. The accessors
	 * follow this spelling, so any name-based mapping has to use it.
	 */
	private String  faceImageurl;
	private String  content;
	private String address;
	/**
	 * Returned by reference from getImageList, so changes made through the returned list alter
	 * this header. It is null until set.
	 */
	private List<ImageList> imageList;
	
	/**
	 * Boxed, so null (never set) can be told apart from an explicit 0.
	 */
	private Integer showPosition;//是否显示定位开关
	private int userLikeCount;//点赞数量
	private int userLikeFlag;//是否赞
	/**
	 * Uses the same element type, ImageList, as imageList. rewardCount is stored separately and is
	 * not derived from this list's size.
	 */
	private List<ImageList> rewardUserList;//打赏用户列表
	private int type;//生活圈类型
	private int viewCount;//浏览量
	/**
	 * Null when the post has no source set, whereas the int id fields default to 0.
	 */
	private Integer sourceId;
	private String sourceContent;//简介描述
	private String sourceFullname;
	
	/**
	 * Defaults to 0.0, like lifeLongitude, and 0.0 is also a real coordinate, so an unset position
	 * reads the same as one at 0.
	 */
	private double lifeLatitude;//生活圈纬度
	private double lifeLongitude;//生活圈经度
	
	
	public int getCommentCount() {
		return commentCount;
	}
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
	
	public String getShowCreateTime() {
		return showCreateTime;
	}
	public void setShowCreateTime(String showCreateTime) {
		this.showCreateTime = showCreateTime;
	}
	
	public int getForwardingCount() {
		return forwardingCount;
	}
	public void setForwardingCount(int forwardingCount) {
		this.forwardingCount = forwardingCount;
	}
	public int getForwardingFlag() {
		return forwardingFlag;
	}
	public void setForwardingFlag(int forwardingFlag) {
		this.forwardingFlag = forwardingFlag;
	}
	public String getFullname() {
		return fullname;
	}
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	public int getRewardCount() {
		return rewardCount;
	}
	public void setRewardCount(int rewardCount) {
		this.rewardCount = rewardCount;
	}
	public int getRewardFlag() {
		return rewardFlag;
	}
	public void setRewardFlag(int rewardFlag) {
		this.rewardFlag = rewardFlag;
	}
	public int getUserAttentFlag() {
		return userAttentFlag;
	}
	public void setUserAttentFlag(int userAttentFlag) {
		this.userAttentFlag = userAttentFlag;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public int getUserLikeCount() {
		return userLikeCount;
	}
	public void setUserLikeCount(int userLikeCount) {
		this.userLikeCount = userLikeCount;
	}
	public int getUserLikeFlag() {
		return userLikeFlag;
	}
	public void setUserLikeFlag(int userLikeFlag) {
		this.userLikeFlag = userLikeFlag;
	}
	public int getViewCount() {
		return viewCount;
	}
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public Integer getShowPosition() {
		return showPosition;
	}
	public void setShowPosition(Integer showPosition) {
		this.showPosition = showPosition;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public List<ImageList> getImageList() {
		return imageList;
	}
	public void setImageList(List<ImageList> imageList) {
		this.imageList = imageList;
	}
	public String getFaceImageurl() {
		return faceImageurl;
	}
	/**
	 * From this setter on, each setter returns this and can be chained. Those above return void,
	 * so they must be called as separate statements before a chain.
	 */
	public ShareDetailsHeader setFaceImageurl(String faceImageurl) {
		this.faceImageurl = faceImageurl;
		return this;
	}
	public String getContent() {
		return content;
	}
	public ShareDetailsHeader setContent(String content) {
		this.content = content;
		return this;
	}
	public int getId() {
		return id;
	}
	public ShareDetailsHeader setId(int id) {
		this.id = id;
		return this;
	}
	public int getType() {
		return type;
	}
	public ShareDetailsHeader setType(int type) {
		this.type = type;
		return this;
	}
	public double getLifeLatitude() {
		return lifeLatitude;
	}
	public ShareDetailsHeader setLifeLatitude(double lifeLatitude) {
		this.lifeLatitude = lifeLatitude;
		return this;
	}
	public double getLifeLongitude() {
		return lifeLongitude;
	}
	public ShareDetailsHeader setLifeLongitude(double lifeLongitude) {
		this.lifeLongitude = lifeLongitude;
		return this;
	}
	public List<ImageList> getRewardUserList() {
		return rewardUserList;
	}
	public ShareDetailsHeader setRewardUserList(List<ImageList> rewardUserList) {
		this.rewardUserList = rewardUserList;
		return this;
	}
	public Integer getSourceId() {
		return sourceId;
	}
	public ShareDetailsHeader setSourceId(Integer sourceId) {
		this.sourceId = sourceId;
		return this;
	}
	public String getSourceContent() {
		return sourceContent;
	}
	public ShareDetailsHeader setSourceContent(String sourceContent) {
		this.sourceContent = sourceContent;
		return this;
	}
	public String getSourceFullname() {
		return sourceFullname;
	}
	public ShareDetailsHeader setSourceFullname(String sourceFullname) {
		this.sourceFullname = sourceFullname;
		return this;
	}
}
