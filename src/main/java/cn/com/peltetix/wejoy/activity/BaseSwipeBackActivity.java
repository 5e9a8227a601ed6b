/*
 * Closes the screen on a right swipe that starts at the left edge, by watching touches in
 * dispatchTouchEvent before the views below see them. ACTION_DOWN within edgeSize pixels of the
 * left arms tracking, ACTION_UP measures the swipe and calls onSwipeBack when it is long enough,
 * and ACTION_CANCEL disarms. Subclasses can override onSwipeBack.
 */
package cn.com.peltetix.wejoy.activity;

import android.os.Bundle;
import android.view.MotionEvent;

/**
 * 可右滑返回的界面: 从屏幕左边缘向右滑过三分之一屏宽即关闭
 */
public class BaseSwipeBackActivity extends BaseActivity {
	/**
	 * 左边缘的宽度 (dp), 从这里按下才开始跟踪
	 */
	private static final int EDGE_SIZE_DP = 30;

	private int edgeSize;
	private boolean tracking;
	private float downX, downY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The 30dp edge is converted once to pixels for this screen's density, because touch
		// coordinates are in pixels.
		edgeSize = dip2px(this, EDGE_SIZE_DP);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			tracking = downX <= edgeSize;
			break;
		case MotionEvent.ACTION_UP:
			if (tracking) {
				tracking = false;
				float dx = ev.getX() - downX;
				float dy = Math.abs(ev.getY() - downY);
				// 横向为主, 且滑过三分之一屏宽
				if (dx > getWindow().getDecorView().getWidth() / 3f && dx > dy * 2) {
					// 按下的视图收到取消, 不会当作点击
					ev.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(ev);
					onSwipeBack();
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 右滑返回, 与按返回键相同
	 */
	protected void onSwipeBack() {
		onBackPressed();
	}
}
