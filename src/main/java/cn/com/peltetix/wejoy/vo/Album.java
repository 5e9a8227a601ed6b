/*
 * Plain getter and setter holder for one album photo's id and the addresses of its full image and
 * its thumbnail.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 相册照片
 */
public class Album {

	private int id;// 照片id，-1 表示添加按钮的占位项
	private String imageUrl;// 原图地址
	private String imageThumbUrl;// 缩略图地址

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageThumbUrl() {
		return imageThumbUrl;
	}

	public void setImageThumbUrl(String imageThumbUrl) {
		this.imageThumbUrl = imageThumbUrl;
	}
}
