/*
 * Holds the logged-in user's token, user code and flags together with the full profile and the
 * auth ids and nicknames for each login source. All setters store their argument unchanged with no
 * checks. Wrapper fields read null and int fields read 0 until they are set.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.Date;

public class LoginInfo {

    private String userCode;
    private String loginUserToken;
    /**
     * Int flag with no range check; it reads 0 until set.
     */
    private int bossFlag;

    public int getBossFlag() {
        return bossFlag;
    }

    /**
     * Returns this, while every other setter here returns void, so only this call can feed a
     * further method call on the same object, as in new LoginInfo().setBossFlag(1).
     */
    public LoginInfo setBossFlag(int bossFlag) {
        this.bossFlag = bossFlag;
        return this;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Reads infoStatus, which is declared further down; Java lets methods use a field that is
     * declared later in the class.
     */
    public int getInfoStatus() {
        return infoStatus;
    }

    public void setInfoStatus(int infoStatus) {
        this.infoStatus = infoStatus;
    }

    /**
     * Primitive int, so it reads 0 before any call to setInfoStatus.
     */
    private int infoStatus;

    public String getLoginUserToken() {
        return loginUserToken;
    }

    public void setLoginUserToken(String loginUserToken) {
        this.loginUserToken = loginUserToken;
    }

    /**
     * The auth id and nickname pairs for each login source are independent fields; setting one
     * never clears or fills another.
     */
    private String wxAuthId; //微信授权id
    private String wxNickName; //微信昵称
    private String qqNickName; //qq昵称
    private String wbNickName; //微博昵称
    /**
     * Integer, so an unset id reads null, unlike the int fields bossFlag, infoStatus and
     * userPlatform, which read 0.
     */
    private Integer id; //  ID
    private String fullname; //  姓名
    private Integer gender; //  性别
    /**
     * Stored and returned by reference, so a caller changing the Date afterwards also changes this
     * object's value.
     */
    private Date birth; //  出生日期
    private String faceImageUrl; //  用户头像
    private String mobile; //  用户手机号码
    private String shortDesc;
    private String backgroundUrl; //  用户背景
    private Date lastLoginTime; //  最后登录时间
    private String lastLocation; //  最后登录地点
    private String qqAuthId; //  qq授权id
    private String wbAuthId; //  wb授权id
    private String openfirePass; // openfire的密码
    private String password; // 密码
    /**
     * Int with no range check; it reads 0 until set.
     */
    private int userPlatform; // 用户所在平台

    public String getWxAuthId() {
        return wxAuthId;
    }

    public void setWxAuthId(String wxAuthId) {
        this.wxAuthId = wxAuthId;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getQqNickName() {
        return qqNickName;
    }

    public void setQqNickName(String qqNickName) {
        this.qqNickName = qqNickName;
    }

    public String getWbNickName() {
        return wbNickName;
    }

    public void setWbNickName(String wbNickName) {
        this.wbNickName = wbNickName;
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

    public Date getBirth() {
        return birth;
    }

    public void setBirth(Date birth) {
        this.birth = birth;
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

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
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

    public String getQqAuthId() {
        return qqAuthId;
    }

    public void setQqAuthId(String qqAuthId) {
        this.qqAuthId = qqAuthId;
    }

    public String getWbAuthId() {
        return wbAuthId;
    }

    public void setWbAuthId(String wbAuthId) {
        this.wbAuthId = wbAuthId;
    }

    public String getOpenfirePass() {
        return openfirePass;
    }

    public void setOpenfirePass(String openfirePass) {
        this.openfirePass = openfirePass;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getUserPlatform() {
        return userPlatform;
    }

    public void setUserPlatform(int userPlatform) {
        this.userPlatform = userPlatform;
    }
}
