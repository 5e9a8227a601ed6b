/*
 * Holds one request about joining a group, either an application or an invitation, with the other
 * user's name and avatar, the message and whether it was accepted.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 入群申请/邀请
 */
public class GroupRequestItemBean {

	private int id;// 请求ID
	private int groupId;// 群组ID
	private String nickName;// 昵称
	private String faceImageUrl;// 头像
	private String content;// 内容
	/**
	 * Only 0 and 1 are named, and 0 is also the default when unset.
	 */
	private int status;// 0:未处理 1:已同意
	/**
	 * Read together with status. For example, dataType 1 with status 0 is an invitation that has
	 * not been handled yet.
	 */
	private int dataType;// 0:申请 1:邀请

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
}
