/*
 * Outer holder for one nested class, which holds the basic data of a group as stored in the
 * em_groups table. That class pairs the numeric group ID with the chat service's group ID and adds
 * the name, avatar, type, deletion flag, owner flag and member count.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 群组基本信息列表
 */
public class GroupsBasicInfoListBean {

	/**
	 * 群组基本信息(em_groups 表)
	 */
	public static class GroupsBasicInfoBean {

		private int id;// 群组ID
		private String emId;// 环信群组ID
		private String name;// 群名称
		private String imageUrl;// 群头像
		private int type;// 类型
		/**
		 * An int used as a yes/no value, 0 when unset; no mapping from numbers to meaning is
		 * defined here.
		 */
		private int deleteFlag;// 是否已删除
		/**
		 * Its accessors are getIsOwer and setIsOwer, matching the field's spelling, and no value
		 * is named here.
		 */
		private int isOwer;// 是否群主
		/**
		 * Stored per group row and not derived from any member list.
		 */
		private int memberCount;// 成员数

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getEmId() {
			return emId;
		}

		public void setEmId(String emId) {
			this.emId = emId;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getDeleteFlag() {
			return deleteFlag;
		}

		public void setDeleteFlag(int deleteFlag) {
			this.deleteFlag = deleteFlag;
		}

		public int getIsOwer() {
			return isOwer;
		}

		public void setIsOwer(int isOwer) {
			this.isOwer = isOwer;
		}

		public int getMemberCount() {
			return memberCount;
		}

		public void setMemberCount(int memberCount) {
			this.memberCount = memberCount;
		}
	}
}
