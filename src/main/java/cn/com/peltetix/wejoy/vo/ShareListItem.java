/*
 * One entry in a list of life-circle posts, with author, text, images, location, counters and
 * per-viewer flags. It has many of the same fields as ShareDetailsHeader but adds imageCount and
 * lacks the reward, coordinate, address and showPosition fields. Every setter returns this, so an
 * item can be built in one chained expression. Counts and flags are ints that default to 0.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

public class ShareListItem {
	private int commentCount;// 评论数
	private int forwardingCount;// 转发数
	private String showCreateTime;// 格式化后的发表时间
	/**
	 * This field, userAttentFlag and userLikeFlag are ints, not booleans, so any code value is
	 * kept as given, and an unset one reads 0.
	 */
	private int forwardingFlag;
	private String fullname;
	private int userAttentFlag;
	private int userId;
	private String location;
	private int id;
	private String faceImageUrl;
	private String content;
	/**
	 * Stored on its own and never computed from imageList. Nothing here keeps it equal to
	 * imageList.size(), so a count of 9 can sit beside a list of 3 entries.
	 */
	private int imageCount;
	/**
	 * Null until set. getImageList returns this same list, so edits made through it change the
	 * item.
	 */
	private List<ImageList> imageList;

	private int userLikeCount;// 点赞数量
	private int userLikeFlag;// 是否赞
	private int viewCount;// 浏览量
	/**
	 * Boxed, so an item without a source keeps null here instead of 0.
	 */
	private Integer sourceId;
	private String sourceContent;// 简介描述
	private String sourceFullname;

	private int type;// 生活圈类型
	
	
	
	public int getType() {
		return type;
	}

	/**
	 * For example, new ShareListItem().setId(5).setType(1) returns the same object with id 5 and
	 * type 1.
	 */
	public ShareListItem setType(int type) {
		this.type = type;
		return this;
	}

	public String getFullname() {
		return fullname;
	}

	public ShareListItem setFullname(String fullname) {
		this.fullname = fullname;
		return this;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public ShareListItem setCommentCount(int commentCount) {
		this.commentCount = commentCount;
		return this;
	}

	public String getContent() {
		return content;
	}

	public ShareListItem setContent(String content) {
		this.content = content;
		return this;
	}

	public String getFaceImageUrl() {
		return faceImageUrl;
	}

	public ShareListItem setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
		return this;
	}

	public int getForwardingCount() {
		return forwardingCount;
	}

	public ShareListItem setForwardingCount(int forwardingCount) {
		this.forwardingCount = forwardingCount;
		return this;
	}

	public int getForwardingFlag() {
		return forwardingFlag;
	}

	public ShareListItem setForwardingFlag(int forwardingFlag) {
		this.forwardingFlag = forwardingFlag;
		return this;
	}

	public int getId() {
		return id;
	}

	public ShareListItem setId(int id) {
		this.id = id;
		return this;
	}

	public int getImageCount() {
		return imageCount;
	}

	public ShareListItem setImageCount(int imageCount) {
		this.imageCount = imageCount;
		return this;
	}

	public List<ImageList> getImageList() {
		return imageList;
	}

	public ShareListItem setImageList(List<ImageList> imageList) {
		this.imageList = imageList;
		return this;
	}

	public String getLocation() {
		return location;
	}

	public ShareListItem setLocation(String location) {
		this.location = location;
		return this;
	}

	public String getShowCreateTime() {
		return showCreateTime;
	}

	public ShareListItem setShowCreateTime(String showCreateTime) {
		this.showCreateTime = showCreateTime;
		return this;
	}

	public int getUserAttentFlag() {
		return userAttentFlag;
	}

	public ShareListItem setUserAttentFlag(int userAttentFlag) {
		this.userAttentFlag = userAttentFlag;
		return this;
	}

	public int getUserId() {
		return userId;
	}

	public ShareListItem setUserId(int userId) {
		this.userId = userId;
		return this;
	}

	public int getUserLikeCount() {
		return userLikeCount;
	}

	public ShareListItem setUserLikeCount(int userLikeCount) {
		this.userLikeCount = userLikeCount;
		return this;
	}

	public int getUserLikeFlag() {
		return userLikeFlag;
	}

	public ShareListItem setUserLikeFlag(int userLikeFlag) {
		this.userLikeFlag = userLikeFlag;
		return this;
	}

	public int getViewCount() {
		return viewCount;
	}

	public ShareListItem setViewCount(int viewCount) {
		this.viewCount = viewCount;
		return this;
	}

	public Integer getSourceId() {
		return sourceId;
	}

	public ShareListItem setSourceId(Integer sourceId) {
		this.sourceId = sourceId;
		return this;
	}

	public String getSourceContent() {
		return sourceContent;
	}

	public ShareListItem setSourceContent(String sourceContent) {
		this.sourceContent = sourceContent;
		return this;
	}

	public String getSourceFullname() {
		return sourceFullname;
	}

	public ShareListItem setSourceFullname(String sourceFullname) {
		this.sourceFullname = sourceFullname;
		return this;
	}

}
