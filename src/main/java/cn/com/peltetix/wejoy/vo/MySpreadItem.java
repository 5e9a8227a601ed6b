/*
 * Describes one earning record: the user with name and photo, a card with its number, categories
 * and source text, the amounts paid and earned, a sale parameter string, and both a raw and a
 * display create time. Every setter stores its argument unchanged and returns this, so a record
 * can be filled in one chained expression. Amounts are int and read 0 until set; strings read
 * null.
 */
package cn.com.peltetix.wejoy.vo;

public class MySpreadItem {
    /**
     * cardCategoryName and categoryName are independent strings; neither is filled from the other.
     */
    private String cardCategoryName;
    private String fullName;
    private int userId;
    /**
     * createTime and showCreateTime are separate fields; setting one does not derive or update the
     * other.
     */
    private String createTime;
    /**
     * Set independently of payAmount; nothing here computes one from the other.
     */
    private int earn;
    private String saleParameter;
    private String cardNo;
    private String categoryName;
    private String faceImageUrl;
    private String memberName;
    /**
     * Plain int with no unit or sign check; any value is stored as given, so setPayAmount(-1)
     * keeps -1.
     */
    private int payAmount;
    private String showCardSrc;
    private String showCreateTime;

    public String getCardCategoryName() {
        return cardCategoryName;
    }

    public MySpreadItem setCardCategoryName(String cardCategoryName) {
        this.cardCategoryName = cardCategoryName;
        return this;
    }

    public String getFullName() {
        return fullName;
    }

    public MySpreadItem setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public MySpreadItem setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public String getCreateTime() {
        return createTime;
    }

    public MySpreadItem setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public int getEarn() {
        return earn;
    }

    public MySpreadItem setEarn(int earn) {
        this.earn = earn;
        return this;
    }

    public String getSaleParameter() {
        return saleParameter;
    }

    public MySpreadItem setSaleParameter(String saleParameter) {
        this.saleParameter = saleParameter;
        return this;
    }

    public String getCardNo() {
        return cardNo;
    }

    public MySpreadItem setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public MySpreadItem setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    public MySpreadItem setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
        return this;
    }

    public String getMemberName() {
        return memberName;
    }

    public MySpreadItem setMemberName(String memberName) {
        this.memberName = memberName;
        return this;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public MySpreadItem setPayAmount(int payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    public String getShowCardSrc() {
        return showCardSrc;
    }

    public MySpreadItem setShowCardSrc(String showCardSrc) {
        this.showCardSrc = showCardSrc;
        return this;
    }

    public String getShowCreateTime() {
        return showCreateTime;
    }

    public MySpreadItem setShowCreateTime(String showCreateTime) {
        this.showCreateTime = showCreateTime;
        return this;
    }
}
