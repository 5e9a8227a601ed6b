/*
 * Keeps only the address of a user's voice introduction, null until set.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 用户扩展信息
 */
public class UserInfoExtra {

	private String fullAudioUrl;// 语音介绍地址

	public String getFullAudioUrl() {
		return fullAudioUrl;
	}

	public void setFullAudioUrl(String fullAudioUrl) {
		this.fullAudioUrl = fullAudioUrl;
	}
}
