package cn.com.peltetix.wejoy.view.wheel;

/**
 * 滚轮当前项变化的回调
 */
public interface OnWheelChangedListener {
	/**
	 * @param wheel    滚轮
	 * @param oldValue 原来的当前项
	 * @param newValue 新的当前项
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
