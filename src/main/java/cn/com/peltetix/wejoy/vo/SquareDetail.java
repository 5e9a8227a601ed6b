/*
 * Carries one activity's detail page: its text and poster, a status, the user's sign-up and like
 * state, counts, the list of signed-up users and a first page of comments held in PageUtil. Fields
 * are read and set directly, and the list and page getters return the stored objects.
 */
package cn.com.peltetix.wejoy.vo;

import cn.com.peltetix.wejoy.utils.PageUtil;
import java.util.List;

/**
 * 活动详情
 */
public class SquareDetail {

	private int id;// 活动ID
	private String title;// 标题
	private String showTime;// 活动时间
	private String previewPoster;// 海报
	private String shortDesc;// 简介
	private String detailUrl;// 详情网页
	/**
	 * An Integer, so it can be null; unboxing a null in a comparison such as status == 1 throws
	 * NullPointerException, so check for null first.
	 */
	private Integer status;// -1:已过期 0:筹备中 1:报名中 2:活动结束
	/**
	 * Also an Integer: null, 0 and other values all fall outside the one documented value, 1.
	 */
	private Integer joinFlag;// 1:已报名
	private int likeCount;// 赞数
	/**
	 * A boolean, unlike the int like flag in Review.
	 */
	private boolean likeFlag;// 是否已赞
	private int commentCount;// 评论数
	/**
	 * May differ from partList.size(), as nothing here ties the count to the list.
	 */
	private Integer partCount;// 报名人数
	private List<SimpleUserInfo> partList;// 报名用户
	private PageUtil<Review> comments;// 第一页评论

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public String getPreviewPoster() {
		return previewPoster;
	}

	public void setPreviewPoster(String previewPoster) {
		this.previewPoster = previewPoster;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getJoinFlag() {
		return joinFlag;
	}

	public void setJoinFlag(Integer joinFlag) {
		this.joinFlag = joinFlag;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public boolean isLikeFlag() {
		return likeFlag;
	}

	public void setLikeFlag(boolean likeFlag) {
		this.likeFlag = likeFlag;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public Integer getPartCount() {
		return partCount;
	}

	public void setPartCount(Integer partCount) {
		this.partCount = partCount;
	}

	public List<SimpleUserInfo> getPartList() {
		return partList;
	}

	public void setPartList(List<SimpleUserInfo> partList) {
		this.partList = partList;
	}

	public PageUtil<Review> getComments() {
		return comments;
	}

	public void setComments(PageUtil<Review> comments) {
		this.comments = comments;
	}
}
