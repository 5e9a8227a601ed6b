/*
 * Holds one friends-circle post for display: who posted it, its text, its images or thumbnail, its
 * location and its formatted time. A text flag marks a post that is still uploading, so a post can
 * be listed before its upload ends. All members are plain fields with getters and setters and no
 * logic.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

/**
 * 朋友圈动态
 */
public class FriendsCircleData {

	private int id;// 动态ID
	/**
	 * Only 1 has a stated meaning here; 0 is the default when unset.
	 */
	private int type;// 1:视频
	private String fullname;// 发布人姓名
	private String faceImageUrl;// 发布人头像
	private String content;// 内容
	private List<ImageList> imageList;// 图片列表
	/**
	 * Set independently of imageList and photoCount; no code here derives one of them from
	 * another.
	 */
	private int imageCount;// 图片数量
	/**
	 * A single URL, separate from the per-image entries in imageList.
	 */
	private String imageThumbUrl;// 缩略图
	private int photoCount;// 图片数量
	private String address;// 地址
	/**
	 * Only 0, 1 and 2 are named: 1 shows only the district, 2 the full address, and the default 0
	 * shows nothing.
	 */
	private int showPosition;// 0:不显示位置 1:区县 2:地址
	private String showCreateTime;// 格式化后的发表时间
	/**
	 * Only the value updating is named; the field is null by default.
	 */
	private String flag;// updating: 正在上传

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	public String getImageThumbUrl() {
		return imageThumbUrl;
	}

	public void setImageThumbUrl(String imageThumbUrl) {
		this.imageThumbUrl = imageThumbUrl;
	}

	public int getPhotoCount() {
		return photoCount;
	}

	public void setPhotoCount(int photoCount) {
		this.photoCount = photoCount;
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

	public String getShowCreateTime() {
		return showCreateTime;
	}

	public void setShowCreateTime(String showCreateTime) {
		this.showCreateTime = showCreateTime;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
