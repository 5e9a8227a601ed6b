/*
 * Represents one comment: who wrote it, its text and time, reply and like counts, and whether the
 * current user liked it. Fields are read and set directly, and ReviewDetail extends it without
 * adding fields.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.Date;

/**
 * 评论
 */
public class Review {

	private int id;// 评论ID
	private int userId;// 评论人ID
	private String fullname;// 评论人姓名
	private String faceImageUrl;// 评论人头像
	private String content;// 评论内容
	/**
	 * The getter returns the stored Date, so changing the returned value with setTime also changes
	 * this comment.
	 */
	private Date commentTime;// 评论时间
	private int replyCount;// 回复数
	private int likeCount;// 赞数
	/**
	 * Only the value 1 is documented as liked; 0 is also what an absent value reads as.
	 */
	private int userLikeFlag;// 1:已赞

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getFaceImageUrl() {
		return faceImageUrl;
	}

	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getCommentTime() {
		return commentTime;
	}

	public void setCommentTime(Date commentTime) {
		this.commentTime = commentTime;
	}

	public int getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getUserLikeFlag() {
		return userLikeFlag;
	}

	public void setUserLikeFlag(int userLikeFlag) {
		this.userLikeFlag = userLikeFlag;
	}
}
