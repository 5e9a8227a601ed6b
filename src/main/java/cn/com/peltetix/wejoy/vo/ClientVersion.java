/*
 * Holds the newest client version reported by a version check: a numeric code, a display name and
 * the update text.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 客户端版本检查结果(appVersionCheck): 服务器上的最新版本
 */
public class ClientVersion {
	/**
	 * Compared as an int, so ordering is plain numeric: 12 sorts after 11, whereas as strings
	 * "1.10" sorts before "1.9".
	 */
	private int versionCode;// 版本号
	private String versionName;// 版本名
	private String updateDesc;// 更新说明

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getUpdateDesc() {
		return updateDesc;
	}

	public void setUpdateDesc(String updateDesc) {
		this.updateDesc = updateDesc;
	}
}
