/*
 * Holds a total earning, ids for a boss user, card source and category, start and end time
 * strings, and two lists of MySpreadSource id and name pairs. Setters return this, so the object
 * can be built in one chain. Int fields read 0 and the strings and lists read null until set.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

public class MySpreadExtra {
    private int totalEarn;
    private int bosssUserId;
    private int cardSrc;
    private int categoryId;
    /**
     * Kept as strings; no parsing, and no check that startTime comes before endTime, is done here.
     */
    private String endTime;
    private String startTime;
    /**
     * Stored by reference with no copy, so later changes to the caller's list show through the
     * getter.
     */
    private List<MySpreadSource> cardTypeList;
    private List<MySpreadSource> cardSrcList;

    public int getTotalEarn() {
        return totalEarn;
    }

    public MySpreadExtra setTotalEarn(int totalEarn) {
        this.totalEarn = totalEarn;
        return this;
    }

    public int getBosssUserId() {
        return bosssUserId;
    }

    public MySpreadExtra setBosssUserId(int bosssUserId) {
        this.bosssUserId = bosssUserId;
        return this;
    }

    public int getCardSrc() {
        return cardSrc;
    }

    public MySpreadExtra setCardSrc(int cardSrc) {
        this.cardSrc = cardSrc;
        return this;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public MySpreadExtra setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public MySpreadExtra setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public MySpreadExtra setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public List<MySpreadSource> getCardTypeList() {
        return cardTypeList;
    }

    public MySpreadExtra setCardTypeList(List<MySpreadSource> cardTypeList) {
        this.cardTypeList = cardTypeList;
        return this;
    }

    public List<MySpreadSource> getCardSrcList() {
        return cardSrcList;
    }

    public MySpreadExtra setCardSrcList(List<MySpreadSource> cardSrcList) {
        this.cardSrcList = cardSrcList;
        return this;
    }
}
