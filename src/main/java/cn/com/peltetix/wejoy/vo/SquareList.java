/*
 * Represents one activity for a list row: id, title, time, poster, status and two counts, read and
 * set directly.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 活动
 */
public class SquareList {

	private int id;// 活动ID
	private String title;// 标题
	private String showTime;// 活动时间
	private String previewPoster;// 海报
	/**
	 * An int here, so an absent status reads as 0, the same as 筹备中; the detail type uses a
	 * nullable Integer and also allows -1.
	 */
	private int status;// 0:筹备中 1:报名中 2:活动结束
	/**
	 * This and commentCount are Integers that may be null, so unbox them only after a null check.
	 */
	private Integer viewCount;// 浏览数
	private Integer commentCount;// 评论数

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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Integer getViewCount() {
		return viewCount;
	}

	public void setViewCount(Integer viewCount) {
		this.viewCount = viewCount;
	}

	public Integer getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(Integer commentCount) {
		this.commentCount = commentCount;
	}
}
