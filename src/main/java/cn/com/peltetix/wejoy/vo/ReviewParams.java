/*
 * Carries a new comment's target type, target id and text, read and set directly.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 发表评论的内容(整体以 JSON 发送)
 */
public class ReviewParams {

	/**
	 * type and objectId both default to 0 if never set.
	 */
	private int type;// 评论对象类型
	private int objectId;// 评论对象ID
	private String content;// 评论内容

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
