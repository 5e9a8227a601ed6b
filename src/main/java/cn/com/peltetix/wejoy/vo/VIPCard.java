/*
 * Data for one membership card: image, balance, number, amount, type, category and default flag.
 * Four setters (category id, amount, type, image) return this, so they can be chained. The others
 * return void, so a chain has to end before any of them is called.
 */
package cn.com.peltetix.wejoy.vo;

public class VIPCard {
	private String cardBackUrl;// 卡图片
	/**
	 * The balance is an int, while amount is a double; this class does not convert between the
	 * two.
	 */
	private int cardBalance;// 卡余额
	private String cardNo;// 会员卡号
	private double amount;
	private int type;
	/**
	 * An int flag; this class does not enforce which values it may take.
	 */
	private int defaultCard;//是否为默认
	private int cardCategoryId;//卡类型id
	private String cardCategoryName;//卡类型名称
	private int cardId;//卡id
	
	
	public int getCardCategoryId() {
		return cardCategoryId;
	}

	public VIPCard setCardCategoryId(int cardCategoryId) {
		this.cardCategoryId = cardCategoryId;
		return this;
	}

	public double getAmount() {
		return amount;
	}

	public VIPCard setAmount(double amount) {
		this.amount = amount;
		return this;
	}

	public int getType() {
		return type;
	}

	public VIPCard setType(int type) {
		this.type = type;
		return this;
	}

	public String getCardBackUrl() {
		return cardBackUrl;
	}

	public VIPCard setCardBackUrl(String cardBackUrl) {
		this.cardBackUrl = cardBackUrl;
		return this;
	}

	public int getCardBalance() {
		return cardBalance;
	}

	public void setCardBalance(int cardBalance) {
		this.cardBalance = cardBalance;
	}

	public int getCardId() {
		return cardId;
	}

	public void setCardId(int cardId) {
		this.cardId = cardId;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCardCategoryName() {
		return cardCategoryName;
	}

	public void setCardCategoryName(String cardCategoryName) {
		this.cardCategoryName = cardCategoryName;
	}

	public int getDefaultCard() {
		return defaultCard;
	}

	public void setDefaultCard(int defaultCard) {
		this.defaultCard = defaultCard;
	}

}
