/*
 * Wraps the pager's intercept check so that when the check throws, the pager simply does not
 * intercept.
 */
package cn.com.peltetix.wejoy.view.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 双指缩放 PhotoView 时 ViewPager 会抛 IllegalArgumentException(pointerIndex out of range)，这里吃掉
 */
public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// Returning false leaves this event with the child view, such as a photo being zoomed.
			return false;
		}
	}
}
