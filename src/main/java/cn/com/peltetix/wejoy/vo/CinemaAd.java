/*
 * Describes one advertisement on the cinema home page: a title and an image, plus a target whose
 * meaning depends on a numeric type.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 影院首页广告
 */
public class CinemaAd {

	private String title;// 标题
	private String imageUrl;// 广告图片
	private int objectType;// 1:网页 2:活动 3:商家
	/**
	 * Read together with objectType: a web address when the type is 1, otherwise an ID held as
	 * text that callers must parse themselves.
	 */
	private String objectValue;// 网址或对象ID

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getObjectType() {
		return objectType;
	}

	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}

	public String getObjectValue() {
		return objectValue;
	}

	public void setObjectValue(String objectValue) {
		this.objectValue = objectValue;
	}
}
