/*
 * Serves only as an outer holder. Its one nested class describes a group in a list, together with
 * a selection flag the UI can toggle.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 群组列表
 */
public class GroupChatListbean {

	/**
	 * 群组
	 */
	public static class GroupItemBean {

		/**
		 * A text ID from the chat service, separate from the numeric group IDs used in other
		 * beans.
		 */
		private String emId;// 环信群组ID
		private String name;// 群名称
		private String imageUrl;// 群头像
		private int memberCount;// 成员数
		/**
		 * Not part of the group's data. It is false by default and changed through setIsChekcd,
		 * whose name keeps the field's spelling.
		 */
		private boolean isChekcd;// 是否选中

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

		public int getMemberCount() {
			return memberCount;
		}

		public void setMemberCount(int memberCount) {
			this.memberCount = memberCount;
		}

		public boolean isChekcd() {
			return isChekcd;
		}

		public void setIsChekcd(boolean isChekcd) {
			this.isChekcd = isChekcd;
		}
	}
}
