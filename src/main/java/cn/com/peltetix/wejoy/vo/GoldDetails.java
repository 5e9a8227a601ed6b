/*
 * Describes one score entry: a numeric type with its display text, the score, a count against a
 * maximum count, and two time strings. Setters return this, so an entry can be built in one chain.
 * countTime and maxTime are stored independently; for example, setMaxTime(3) followed by
 * setCountTime(5) keeps both values as given.
 */
package cn.com.peltetix.wejoy.vo;

public class GoldDetails {
    private int type; //  积分类型
    private String showType; //  显示类型
    private int score; //  积分
    private int countTime; //  助力次数
    private int maxTime; //  最多助力次数
    /**
     * A string, not a Date, so it is kept exactly as supplied, with no parsing.
     */
    private String maxCreateTime; //  最多助力时间
    private String showCreateTime; //  创建时间

    public int getType() {
        return type;
    }

    public GoldDetails setType(int type) {
        this.type = type;
        return this;
    }

    public String getShowType() {
        return showType;
    }

    public GoldDetails setShowType(String showType) {
        this.showType = showType;
        return this;
    }

    public int getScore() {
        return score;
    }

    public GoldDetails setScore(int score) {
        this.score = score;
        return this;
    }

    public int getCountTime() {
        return countTime;
    }

    public GoldDetails setCountTime(int countTime) {
        this.countTime = countTime;
        return this;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public GoldDetails setMaxTime(int maxTime) {
        this.maxTime = maxTime;
        return this;
    }

    public String getMaxCreateTime() {
        return maxCreateTime;
    }

    public GoldDetails setMaxCreateTime(String maxCreateTime) {
        this.maxCreateTime = maxCreateTime;
        return this;
    }

    public String getShowCreateTime() {
        return showCreateTime;
    }

    public GoldDetails setShowCreateTime(String showCreateTime) {
        this.showCreateTime = showCreateTime;
        return this;
    }
}
