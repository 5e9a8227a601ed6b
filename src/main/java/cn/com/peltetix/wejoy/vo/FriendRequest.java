/*
 * Holds one friend request with both user IDs and a status code, on top of the user fields
 * inherited from BaseUserInfo.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 好友请求
 */
public class FriendRequest extends BaseUserInfo {

	private int userId;// 用户ID
	private int friendId;// 好友ID
	/**
	 * Only 1 and 0 are named, so any other value, such as 2 or -1, falls under rejected. Being an
	 * Integer, it can also be null.
	 */
	private Integer type;// 1:已添加 0:等待处理 其他:已拒绝

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getFriendId() {
		return friendId;
	}

	public void setFriendId(int friendId) {
		this.friendId = friendId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
