/*
 * Links one showing of a movie to its bookable rooms: movie and service ids, a price, a start
 * time, the room types and the rooms themselves, each stored as set.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

/**
 * 影片排期与包厢
 */
public class RoomCategory {

	private int movieId;// 影片ID
	private int serviceId;// 服务ID
	/**
	 * An int, unlike the double amounts in the payment records, so it holds whole values only.
	 */
	private int price;// 包厢价格
	private String startTime;// 开始时间
	/**
	 * Null until set; the getter returns the stored list itself.
	 */
	private List<Category> categoryList;// 包厢类型
	private List<Room> roomList;// 包厢

	public int getMovieId() {
		return movieId;
	}

	public void setMovieId(int movieId) {
		this.movieId = movieId;
	}

	public int getServiceId() {
		return serviceId;
	}

	public void setServiceId(int serviceId) {
		this.serviceId = serviceId;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public List<Category> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List<Category> categoryList) {
		this.categoryList = categoryList;
	}

	public List<Room> getRoomList() {
		return roomList;
	}

	public void setRoomList(List<Room> roomList) {
		this.roomList = roomList;
	}
}
