package cn.com.peltetix.wejoy.vo;

/**
 * 分享到第三方的内容
 */
public class AppShare {

	private int objectId;// 分享对象ID
	private String title;// 标题
	private String shortDesc;// 描述
	private String shareUrl;// 分享网址
	private String imageUrl;// 分享图片

	/**
	 * 分享内容的类型. The server gets the ordinal: 0:邀约 1:活动 2:活动票 3:地图 4:地图详情 5:邀约购票
	 * 6:定制, so new constants go at the end.
	 */
	public enum SHARE_TYPE {
		INVITE, ACTIVITY, ACTIVITY_TICKET, MAP, MAP_DETAIL, INVITE_TICKET, CUSTOMIZED, SHARE
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
