/*
 * Serves only as a container for the nested GroupMembers type, which holds one group member's row:
 * ids, account, nickname, avatar and an object id and type. The outer class has no fields or
 * methods of its own.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 群成员列表
 */
public class QueryGroupMemberList {

	/**
	 * 群成员(em_groups_members 表)
	 */
	public static class GroupMembers {

		private int id;
		private String emAccount;// 环信账号
		private String nickName;// 昵称
		private String faceImageUrl;// 头像
		/**
		 * Defaults to 0 when absent, and objectType to null.
		 */
		private int objectId;// 对象ID
		private String objectType;// 对象类型

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getEmAccount() {
			return emAccount;
		}

		public void setEmAccount(String emAccount) {
			this.emAccount = emAccount;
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

		public int getObjectId() {
			return objectId;
		}

		public void setObjectId(int objectId) {
			this.objectId = objectId;
		}

		public String getObjectType() {
			return objectType;
		}

		public void setObjectType(String objectType) {
			this.objectType = objectType;
		}
	}
}
