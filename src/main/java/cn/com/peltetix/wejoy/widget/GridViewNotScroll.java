/*
 * Measures a GridView at the full height of all its rows, for use inside a scrolling parent.
 */
package cn.com.peltetix.wejoy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView，高度展开到全部内容，用在可滚动的父布局里。
 */
public class GridViewNotScroll extends GridView {

	public GridViewNotScroll(Context context) {
		super(context);
	}

	public GridViewNotScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift keeps the size inside the bits a MeasureSpec leaves for size, and AT_MOST with
		// that size lets every row be measured.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
