/*
 * Gathers what is needed before paying for a movie ticket: bill and card ids, the pay method, the
 * original and discounted price, the showing's movie, room and start time, and the cards usable to
 * pay. Fields are read and set directly, and the card list getter returns the stored list itself.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

/**
 * 支付电影票订单前的预处理数据
 */
public class PreMoviePayOrder {

	private int payBillId;// 卡支付账单ID
	private int payCardId;// 支付卡ID
	/**
	 * An Integer, unlike the int ids, so it can be null; unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer payType;// 支付方式
	private double price;// 原价
	/**
	 * price minus realAmount is the discount: a price of 100 with realAmount 80 means 20 off.
	 */
	private double realAmount;// 折扣之后金额
	private String movieName;// 影片名称
	private String roomCategoryName;// 包厢类型
	private String roomName;// 包厢名称
	private String startTime;// 开始时间
	private List<VIPCard> cardList;// 可用于支付的卡

	public int getPayBillId() {
		return payBillId;
	}

	public void setPayBillId(int payBillId) {
		this.payBillId = payBillId;
	}

	public int getPayCardId() {
		return payCardId;
	}

	public void setPayCardId(int payCardId) {
		this.payCardId = payCardId;
	}

	public Integer getPayType() {
		return payType;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getRealAmount() {
		return realAmount;
	}

	public void setRealAmount(double realAmount) {
		this.realAmount = realAmount;
	}

	public String getMovieName() {
		return movieName;
	}

	public void setMovieName(String movieName) {
		this.movieName = movieName;
	}

	public String getRoomCategoryName() {
		return roomCategoryName;
	}

	public void setRoomCategoryName(String roomCategoryName) {
		this.roomCategoryName = roomCategoryName;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public List<VIPCard> getCardList() {
		return cardList;
	}

	public void setCardList(List<VIPCard> cardList) {
		this.cardList = cardList;
	}
}
