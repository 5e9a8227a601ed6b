/*
 * Keeps SwipeRefreshLayout's pull-down refresh but gives up any touch gesture that starts out
 * sideways, so horizontal lists inside it can scroll. Each down records the start point and clears
 * mHorizontal. Once a move goes past the touch slop and is more horizontal than vertical, the flag
 * is set, and every later move in that gesture returns false before the parent's check runs.
 */
package cn.com.peltetix.wejoy.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 横向滑动时不拦截，让里面的横向列表(HorizontalListView、ViewPager)能滑动。
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
	private final int mTouchSlop;
	private float mDownX;
	private float mDownY;
	private boolean mHorizontal;

	public CustomSwipeRefreshLayout(Context context) {
		this(context, null);
	}

	public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mHorizontal = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mHorizontal) {
				return false;
			}
			float dx = Math.abs(ev.getX() - mDownX);
			float dy = Math.abs(ev.getY() - mDownY);
			// Example: with a slop of 16 px, dx 20 and dy 5 marks the gesture horizontal, while dx
			// 20 and dy 30 leaves it to the parent. Up and cancel events always go to the parent's
			// check.
			if (dx > mTouchSlop && dx > dy) {
				mHorizontal = true;
				return false;
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
