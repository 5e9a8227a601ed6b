/*
 * Carries a single flag saying whether to reload; it stays false until setRefresh(true) is called.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 刷新朋友圈
 */
public class RefreshEvent {

	private boolean refresh;// 是否重新加载

	public boolean isRefresh() {
		return refresh;
	}

	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}
}
