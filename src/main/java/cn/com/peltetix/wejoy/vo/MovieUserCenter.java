/*
 * Carries the cinema user-centre header, a name, an avatar address and a count of member cards,
 * each read and set directly.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 影院用户中心
 */
public class MovieUserCenter {

	private String fullname;// 姓名
	private String faceImageUrl;// 头像
	/**
	 * An int, so an absent value reads as 0.
	 */
	private int cardCount;// 会员卡数量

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

	public int getCardCount() {
		return cardCount;
	}

	public void setCardCount(int cardCount) {
		this.cardCount = cardCount;
	}
}
