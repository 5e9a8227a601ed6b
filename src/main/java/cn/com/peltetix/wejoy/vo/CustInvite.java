/*
 * Holds one custom invitation the user posted: topic, content, place, time, a status code and a
 * preformatted post time. The detail type extends it with the poster.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 定制邀约(myCustomized)
 */
public class CustInvite {

	private int id;// ID
	private String title;// 主题
	private String shortDesc;// 内容
	private String address;// 地点
	/**
	 * Stored as text, so no parsing or time-zone handling happens here.
	 */
	private String startTime;// 时间
	/**
	 * Only -1 has a stated meaning here; any other value, including the default 0, is not that
	 * case.
	 */
	private int status;// 状态 -1:已关闭
	/**
	 * Already formatted for display, unlike a raw timestamp.
	 */
	private String showCreateTime;// 发布时间

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getShowCreateTime() {
		return showCreateTime;
	}

	public void setShowCreateTime(String showCreateTime) {
		this.showCreateTime = showCreateTime;
	}
}
