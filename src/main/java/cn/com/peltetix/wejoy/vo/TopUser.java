/*
 * Represents one ranked user: id, name, avatar, share count, total spent and a level, read and set
 * directly.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 星级用户
 */
public class TopUser {

	private int userId;// 用户ID
	private String fullname;// 姓名
	private String faceImageUrl;// 头像
	private int totalCount;// 累计分享次数
	/**
	 * A double while totalCount is an int; dividing this by totalCount promotes the int, so 300.0
	 * / 4 gives 75.0 and a count of 0 gives Infinity instead of throwing.
	 */
	private double totalAmount;// 累计消费
	private int bossLevel;// 等级

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getFaceImageUrl() {
		return faceImageUrl;
	}

	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public int getBossLevel() {
		return bossLevel;
	}

	public void setBossLevel(int bossLevel) {
		this.bossLevel = bossLevel;
	}
}
