/*
 * Holds a post that is still being published, so the friends circle can show its text, images and
 * location before the upload finishes.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

/**
 * 动态发布中，朋友圈先显示的内容
 */
public class EventPushBack {

	private String content;// 内容
	private List<ImageList> imageList;// 图片
	/**
	 * Set separately from imageList and not linked to it here. For example, setting a three-image
	 * list leaves this at 0 until it is set too.
	 */
	private int imageCount;// 图片数量
	private String address;// 地址
	/**
	 * Only 0, 1 and 2 are named. Because 0 is also the default, an unset bean shows no location.
	 */
	private int showPosition;// 0:不显示位置 1:区县 2:地址

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<ImageList> getImageList() {
		return imageList;
	}

	public void setImageList(List<ImageList> imageList) {
		this.imageList = imageList;
	}

	public int getImageCount() {
		return imageCount;
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getShowPosition() {
		return showPosition;
	}

	public void setShowPosition(int showPosition) {
		this.showPosition = showPosition;
	}
}
