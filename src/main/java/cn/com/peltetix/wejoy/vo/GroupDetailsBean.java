/*
 * Holds the full detail of one group: its basic data, whether the current user owns it, its labels
 * and its members. The two nested classes describe a label and a member. The member type is also
 * the element type of the paged member list, and it carries a list position and a selection flag
 * alongside the server fields. All three are plain beans with getters and setters and no logic, so
 * nothing here keeps memberCount, labels and members consistent.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

/**
 * 群组详情
 */
public class GroupDetailsBean {

	private int id;// 群组ID
	private String name;// 群名称
	private String imageUrl;// 群头像
	private String address;// 地址
	/**
	 * Kept as text; no date parsing happens here.
	 */
	private String createTime;// 创建时间
	private String description;// 群描述
	/**
	 * Stored apart from members, so it need not equal members.size(). For example, it can hold 50
	 * while the list is shorter.
	 */
	private int memberCount;// 成员数
	/**
	 * Only 1 is named; any other value, including the default 0, is not the owner case.
	 */
	private int isOwner;// 1:群主
	/**
	 * Null until set, and the setter keeps the passed list reference; the same holds for members.
	 */
	private List<GroupDetailsLabel> labels;// 群标签
	private List<GroupDetailsMember> members;// 群成员

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public int getIsOwner() {
		return isOwner;
	}

	public void setIsOwner(int isOwner) {
		this.isOwner = isOwner;
	}

	public List<GroupDetailsLabel> getLabels() {
		return labels;
	}

	public void setLabels(List<GroupDetailsLabel> labels) {
		this.labels = labels;
	}

	public List<GroupDetailsMember> getMembers() {
		return members;
	}

	public void setMembers(List<GroupDetailsMember> members) {
		this.members = members;
	}

	/**
	 * 群标签
	 */
	public static class GroupDetailsLabel {

		/**
		 * Pairs a label ID with its display name, which default to 0 and null when unset.
		 */
		private int labelId;
		private String labelName;

		public int getLabelId() {
			return labelId;
		}

		public void setLabelId(int labelId) {
			this.labelId = labelId;
		}

		public String getLabelName() {
			return labelName;
		}

		public void setLabelName(String labelName) {
			this.labelName = labelName;
		}
	}

	/**
	 * 群成员
	 */
	public static class GroupDetailsMember {

		/**
		 * The member's user ID, named objectId like the field in the em_user mapping, but held
		 * here as a plain int.
		 */
		private int objectId;// 用户ID
		private String nickName;// 昵称
		private String faceImageUrl;// 头像
		private String shortDesc;// 心情描述
		/**
		 * An Integer, so null is possible, and unboxing it to an int throws NullPointerException.
		 * The same applies to age.
		 */
		private Integer gender;// 性别
		private Integer age;// 年龄
		private int roleType;// 成员角色
		/**
		 * Set on the client rather than derived from another field. It records the member's index
		 * in the list being shown, for example 0 for the first row.
		 */
		private int position;// 在列表中的位置
		/**
		 * Selection state for the UI, false by default. Its setter is named setIsChekcd after the
		 * field.
		 */
		private boolean isChekcd;// 是否选中

		public int getObjectId() {
			return objectId;
		}

		public void setObjectId(int objectId) {
			this.objectId = objectId;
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

		public String getShortDesc() {
			return shortDesc;
		}

		public void setShortDesc(String shortDesc) {
			this.shortDesc = shortDesc;
		}

		public Integer getGender() {
			return gender;
		}

		public void setGender(Integer gender) {
			this.gender = gender;
		}

		public Integer getAge() {
			return age;
		}

		public void setAge(Integer age) {
			this.age = age;
		}

		public int getRoleType() {
			return roleType;
		}

		public void setRoleType(int roleType) {
			this.roleType = roleType;
		}

		public int getPosition() {
			return position;
		}

		public void setPosition(int position) {
			this.position = position;
		}

		public boolean isChekcd() {
			return isChekcd;
		}

		public void setIsChekcd(boolean isChekcd) {
			this.isChekcd = isChekcd;
		}
	}
}
