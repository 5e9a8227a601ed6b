/*
 * Describes one room for a showing: id, name, image, a capacity string, a bookable status, a
 * selection flag and, when already booked, suggested time slots as nested Times entries. Fields
 * are read and set directly.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

/**
 * 包厢
 */
public class Room {

	private int id;
	private String name;// 包厢名称
	private String imageUrl;// 包厢图片
	/**
	 * A display string, not a number, so it cannot be compared with a head count without parsing.
	 */
	private String showMaxPeople;// 容纳人数
	private int status;// 1:可预定
	/**
	 * False until setIsChecked is called; its getter is isChecked().
	 */
	private boolean isChecked;// 是否选中
	private List<Times> times;// 已被预定时推荐的时间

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

	public String getShowMaxPeople() {
		return showMaxPeople;
	}

	public void setShowMaxPeople(String showMaxPeople) {
		this.showMaxPeople = showMaxPeople;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public List<Times> getTimes() {
		return times;
	}

	public void setTimes(List<Times> times) {
		this.times = times;
	}

	/**
	 * 推荐的时间段
	 */
	public static class Times {

		/**
		 * Kept as text; because the pattern is fixed-width with the largest unit first, two slots
		 * in this format order correctly by plain string comparison.
		 */
		private String startTime;// 开始时间 yyyy-MM-dd HH:mm:ss
		private String endTime;// 结束时间 yyyy-MM-dd HH:mm:ss

		public String getStartTime() {
			return startTime;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public String getEndTime() {
			return endTime;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}
	}
}
