/*
 * Carries the follow status and fan count after a follow or unfollow; the status is a nullable
 * Integer, so it may be absent.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 关注/取消关注的结果
 */
public class AttentMessage {

	private Integer status;// 关注状态，2 表示已关注
	private int fansCount;// 粉丝数

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public int getFansCount() {
		return fansCount;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}
}
