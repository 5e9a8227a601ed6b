/*
 * Holds one user's profile fields together with a login token as a mutable bean. Each private
 * field has a plain getter and a void setter that stores the given value unchanged, with no
 * checks, so null, empty or out-of-range values pass straight through. Because the setters return
 * nothing, values are set one statement at a time rather than chained.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.Date;

public class BaseUserInfo {
    /**
     * Kept alongside the profile fields; nothing in this class reads or checks it.
     */
    private String loginUserToken;
    /**
     * Primitive, so it reads 0 until set and can never be null, while the wrapper fields such as
     * id and gender read null until set.
     */
    private int userGrade;
    private String userCharm;
    /**
     * Stored by reference: the getter returns the same Date object that was passed in, so changing
     * that object elsewhere changes what this bean holds.
     */
    private Date birth; // 生日
    private String shortDesc;
    private Integer id; //  ID
    private String fullname; //  姓名
    private Integer gender; //  性别
    private String faceImageUrl; //  用户头像
    private String mobile; //  用户手机号码
    private String backgroundUrl; //  用户背景
    private Date lastLoginTime; //  最后登录时间
    private String lastLocation; //  最后登录地点

    public String getLoginUserToken() {
        return loginUserToken;
    }

    public void setLoginUserToken(String loginUserToken) {
        this.loginUserToken = loginUserToken;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public String getUserCharm() {
        return userCharm;
    }

    public void setUserCharm(String userCharm) {
        this.userCharm = userCharm;
    }

    public Date getBirth() {
        return birth;
    }

    public void setBirth(Date birth) {
        this.birth = birth;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public Date getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Date lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(String lastLocation) {
        this.lastLocation = lastLocation;
    }
}
