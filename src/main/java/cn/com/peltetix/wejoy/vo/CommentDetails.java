/*
 * Carries one comment for display: who wrote it, the text and a time string, whom it replies to,
 * and the life-circle post it belongs to, with its reward and score numbers. Every setter stores
 * its argument and returns this, so an instance can be filled in one chained expression such as
 * new CommentDetails().setId(5).setContent(text). The class implements Serializable and all its
 * fields are strings or numbers, so an instance can be written with standard Java serialization.
 */
package cn.com.peltetix.wejoy.vo;

import java.io.Serializable;

public class CommentDetails implements Serializable {
    private String faceImageUrl; // 评论人头像
    private String fullname; // 评论人姓名
    /**
     * Wrapper type, so an unset id reads null, while int fields below such as replyId and objectId
     * read 0 when unset; the two kinds show "not set" differently.
     */
    private Integer id;
    private Integer userId;
    private String content; // 评论内容
    /**
     * Already a display string, not a date; this class does no formatting or parsing of it.
     */
    private String showCommentTime; // 评论显示时间
    private String replyFaceImageUrl; // 回复人头像
    /**
     * Integer here while replyId is int: with no reply set, this reads null but replyId reads 0.
     */
    private Integer replyUserId; // 回复人ID
    private String replyFullname; // 回复人姓名
    private int replyId;
    private String replyContent; //  所回复的内容
    private int lifeCircleId; //  生活圈ID
    private int type; //  类型
    /**
     * Plain int with no unit or sign check, so any value, including a negative one, is stored as
     * given.
     */
    private int rewardAmount; //  奖励金额
    private int objectId;
    private String lifeCircleContent; //  生活圈内容
    private String showLifeCircleImageUrl; //  生活圈图片
    /**
     * Like rewardAmount, stored as given with no range check, and 0 when never set.
     */
    private int scorePerTime; //  获得积分

    public String getContent() {
        return content;
    }

    /**
     * Returns this rather than void, which is what lets the setters be chained; the same holds for
     * every setter in the class.
     */
    public CommentDetails setContent(String content) {
        this.content = content;
        return this;
    }

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    public CommentDetails setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
        return this;
    }

    public String getFullname() {
        return fullname;
    }

    public CommentDetails setFullname(String fullname) {
        this.fullname = fullname;
        return this;
    }

    public Integer getId() {
        return id;
    }

    public CommentDetails setId(Integer id) {
        this.id = id;
        return this;
    }

    public String getReplyFaceImageUrl() {
        return replyFaceImageUrl;
    }

    public CommentDetails setReplyFaceImageUrl(String replyFaceImageUrl) {
        this.replyFaceImageUrl = replyFaceImageUrl;
        return this;
    }

    public String getShowCommentTime() {
        return showCommentTime;
    }

    public CommentDetails setShowCommentTime(String showCommentTime) {
        this.showCommentTime = showCommentTime;
        return this;
    }

    public Integer getUserId() {
        return userId;
    }

    public CommentDetails setUserId(Integer userId) {
        this.userId = userId;
        return this;
    }

    public Integer getReplyUserId() {
        return replyUserId;
    }

    public CommentDetails setReplyUserId(Integer replyUserId) {
        this.replyUserId = replyUserId;
        return this;
    }

    public String getReplyFullname() {
        return replyFullname;
    }

    public CommentDetails setReplyFullname(String replyFullname) {
        this.replyFullname = replyFullname;
        return this;
    }

    public int getObjectId() {
        return objectId;
    }

    public CommentDetails setObjectId(int objectId) {
        this.objectId = objectId;
        return this;
    }

    public int getReplyId() {
        return replyId;
    }

    public CommentDetails setReplyId(int replyId) {
        this.replyId = replyId;
        return this;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public CommentDetails setReplyContent(String replyContent) {
        this.replyContent = replyContent;
        return this;
    }

    public int getLifeCircleId() {
        return lifeCircleId;
    }

    public CommentDetails setLifeCircleId(int lifeCircleId) {
        this.lifeCircleId = lifeCircleId;
        return this;
    }

    public int getType() {
        return type;
    }

    public CommentDetails setType(int type) {
        this.type = type;
        return this;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public CommentDetails setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
        return this;
    }

    public String getLifeCircleContent() {
        return lifeCircleContent;
    }

    public CommentDetails setLifeCircleContent(String lifeCircleContent) {
        this.lifeCircleContent = lifeCircleContent;
        return this;
    }

    public String getShowLifeCircleImageUrl() {
        return showLifeCircleImageUrl;
    }

    public CommentDetails setShowLifeCircleImageUrl(String showLifeCircleImageUrl) {
        this.showLifeCircleImageUrl = showLifeCircleImageUrl;
        return this;
    }

    public int getScorePerTime() {
        return scorePerTime;
    }

    public CommentDetails setScorePerTime(int scorePerTime) {
        this.scorePerTime = scorePerTime;
        return this;
    }
}
