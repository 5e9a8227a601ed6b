/*
 * Holds one page of score history: the total score, lists of GoldDetails entries, and a flag
 * saying whether another page exists. The two lists, userScoreLogList and data, are separate
 * fields of the same element type; setting one leaves the other untouched.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

public class GoldTaskRecord {
    private int totalScore; //  总积分
    private List<GoldDetails> userScoreLogList; //  积分详情列表
    private boolean haveNextPage; //  是否有下一页
    private List<GoldDetails> data;

    public int getTotalScore() {
        return totalScore;
    }

    public GoldTaskRecord setTotalScore(int totalScore) {
        this.totalScore = totalScore;
        return this;
    }

    public List<GoldDetails> getUserScoreLogList() {
        return userScoreLogList;
    }

    /**
     * Stores the caller's list reference as is.
     */
    public GoldTaskRecord setUserScoreLogList(List<GoldDetails> userScoreLogList) {
        this.userScoreLogList = userScoreLogList;
        return this;
    }

    public boolean isHaveNextPage() {
        return haveNextPage;
    }

    public GoldTaskRecord setHaveNextPage(boolean haveNextPage) {
        this.haveNextPage = haveNextPage;
        return this;
    }

    public List<GoldDetails> getData() {
        return data;
    }

    public GoldTaskRecord setData(List<GoldDetails> data) {
        this.data = data;
        return this;
    }
}
