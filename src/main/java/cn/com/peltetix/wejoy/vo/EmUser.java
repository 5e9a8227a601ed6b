/*
 * Links a chat account name to a local user or other object, along with the nickname and avatar to
 * show for it, as one row of the em_user table.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 环信用户与本地用户的对应(em_user 表)
 */
public class EmUser {

	private int id;
	private String userName;// 环信用户名
	private String nickName;// 昵称
	/**
	 * An Integer rather than an int, so null can mean no linked object, which is distinct from ID
	 * 0.
	 */
	private Integer objectId;// 对象ID
	/**
	 * Kept as text and read together with objectId to tell what kind of object that ID belongs to.
	 */
	private String objectType;// 对象类型
	private String faceImageUrl;// 头像

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public Integer getObjectId() {
		return objectId;
	}

	public void setObjectId(Integer objectId) {
		this.objectId = objectId;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getFaceImageUrl() {
		return faceImageUrl;
	}

	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}
}
