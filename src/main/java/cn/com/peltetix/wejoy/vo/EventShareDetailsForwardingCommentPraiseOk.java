/*
 * Bundles the counts of forwards, comments, praises and views for one share, plus a type, an
 * attention flag and a name. Each setter stores its value and returns this, so the fields can be
 * set in one chain. All counts are int and read 0 until set.
 */
package cn.com.peltetix.wejoy.vo;

public class EventShareDetailsForwardingCommentPraiseOk {
    private int shareId;
    private int forwardingNum;
    private int commentNum;
    private int praiseNum;
    private int type;
    /**
     * An int flag with no range check; any value passed in is kept, and it reads 0 if never set.
     */
    private int userAttentFlag;
    private int viewCount;
    /**
     * Spelled fullName here, unlike fullname in the user classes, so code copying between them
     * must use each spelling as it stands.
     */
    private String fullName;

    public int getShareId() {
        return shareId;
    }

    public EventShareDetailsForwardingCommentPraiseOk setShareId(int shareId) {
        this.shareId = shareId;
        return this;
    }

    public int getForwardingNum() {
        return forwardingNum;
    }

    public EventShareDetailsForwardingCommentPraiseOk setForwardingNum(int forwardingNum) {
        this.forwardingNum = forwardingNum;
        return this;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public EventShareDetailsForwardingCommentPraiseOk setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        return this;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public EventShareDetailsForwardingCommentPraiseOk setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
        return this;
    }

    public int getType() {
        return type;
    }

    public EventShareDetailsForwardingCommentPraiseOk setType(int type) {
        this.type = type;
        return this;
    }

    public int getUserAttentFlag() {
        return userAttentFlag;
    }

    public EventShareDetailsForwardingCommentPraiseOk setUserAttentFlag(int userAttentFlag) {
        this.userAttentFlag = userAttentFlag;
        return this;
    }

    public int getViewCount() {
        return viewCount;
    }

    public EventShareDetailsForwardingCommentPraiseOk setViewCount(int viewCount) {
        this.viewCount = viewCount;
        return this;
    }

    public String getFullName() {
        return fullName;
    }

    public EventShareDetailsForwardingCommentPraiseOk setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }
}
