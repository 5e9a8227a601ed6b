/*
 * Holds one comment under a post: the author's name and avatar, the text and, for a reply, the
 * user being replied to. The reply type subclasses it unchanged.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 动态的一条评论或回复
 */
public class Comment {

	private String faceImageUrl;// 评论人头像
	private String fullname;// 评论人姓名
	/**
	 * Zero, the default for an unset int, means a plain comment. For example, 57 marks a reply to
	 * user 57, and replyFullname then names that user.
	 */
	private int replyUserId;// 被回复人ID, 大于0表示回复
	private String replyFullname;// 被回复人姓名
	private String content;// 评论内容

	public String getFaceImageUrl() {
		return faceImageUrl;
	}

	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public int getReplyUserId() {
		return replyUserId;
	}

	public void setReplyUserId(int replyUserId) {
		this.replyUserId = replyUserId;
	}

	public String getReplyFullname() {
		return replyFullname;
	}

	public void setReplyFullname(String replyFullname) {
		this.replyFullname = replyFullname;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
