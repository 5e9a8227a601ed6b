/*
 * Carries one flag telling whether a friends-circle post has been deleted.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 动态已删除
 */
public class CircleDelete {

	private boolean delete;

	public boolean isDelete() {
		return delete;
	}

	public void setDelete(boolean delete) {
		this.delete = delete;
	}
}
