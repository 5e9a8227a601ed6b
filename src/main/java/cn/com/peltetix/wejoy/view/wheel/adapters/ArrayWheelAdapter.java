/*
 * Wraps an array for WheelView, giving its length as the item count, a text for each element, and
 * an optional pixel text size.
 */
package cn.com.peltetix.wejoy.view.wheel.adapters;

import android.content.Context;

/**
 * 数组做数据的滚轮 adapter，每项显示 toString()
 */
public class ArrayWheelAdapter<T> {
	private T[] items;
	/** 字号(px)，0 为默认 */
	private int textSize;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public int getTextSize() {
		return textSize;
	}

	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	public CharSequence getItemText(int index) {
		// An index out of range gives null, and WheelView skips null texts when measuring and
		// drawing.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		T item = items[index];
		return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
	}
}
