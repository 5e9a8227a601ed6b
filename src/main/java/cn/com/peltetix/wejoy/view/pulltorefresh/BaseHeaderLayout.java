/*
 * Holds the pull distance that a list feeds in through setScroll and turns an optional icon by
 * twice that distance while no animation runs. Each crossing of the content height is reported to
 * a subclass through releaseToRefreshImpl or pullToRefreshImpl. refreshing starts an endless spin
 * on the icon, and reset clears it so that setScroll turns it by angle again. Subclasses set the
 * content height, often from measureView, before scroll values arrive.
 */
package cn.com.peltetix.wejoy.view.pulltorefresh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * PullToRefreshListView 的头部(header 0)。下拉时列表把下拉距离交给 setScroll，
 * 超过 contentHeight 松手即刷新；刷新中旋转 rotateImageView。
 */
public abstract class BaseHeaderLayout extends LinearLayout {

	private int mContentHeight;
	private int mScroll;
	private boolean mReleaseToRefresh;
	private ImageView mRotateImageView;

	public BaseHeaderLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * 先量一次，之后 getMeasuredHeight 才有值
	 */
	protected void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		// A width or height of zero or below, which includes the negative MATCH_PARENT and
		// WRAP_CONTENT values, gives an UNSPECIFIED spec, so the child reports its natural size.
		int width = p != null && p.width > 0 ? p.width : 0;
		int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int heightSpec = p != null && p.height > 0 ? MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(widthSpec, heightSpec);
	}

	/**
	 * 下拉超过这个高度松手才刷新
	 */
	public void setContentHeight(int contentHeight) {
		mContentHeight = contentHeight;
	}

	public int getContentHeight() {
		return mContentHeight;
	}

	public void setRotateImageView(ImageView imageView) {
		mRotateImageView = imageView;
	}

	/**
	 * 下拉距离(px)，0 为收起
	 */
	public void setScroll(int scrollY) {
		mScroll = scrollY;
		// While the refresh spin runs the icon has an animation, so the drag angle is left alone;
		// otherwise a scrollY of 30 sets a rotation of 60 degrees.
		if (mRotateImageView != null && mRotateImageView.getAnimation() == null) {
			mRotateImageView.setRotation(scrollY * 2);
		}
		// Callbacks fire only when the side changes, so many moves past the threshold call
		// releaseToRefreshImpl once; a scroll exactly equal to the content height still counts as
		// not released.
		boolean release = scrollY > mContentHeight;
		if (release != mReleaseToRefresh) {
			mReleaseToRefresh = release;
			if (release) {
				releaseToRefreshImpl();
			} else {
				pullToRefreshImpl();
			}
		}
	}

	public int getScroll() {
		return mScroll;
	}

	public boolean isReleaseToRefresh() {
		return mReleaseToRefresh;
	}

	/**
	 * 刷新中：图标一直转
	 */
	void refreshing() {
		if (mRotateImageView != null) {
			RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setDuration(800);
			anim.setRepeatCount(Animation.INFINITE);
			anim.setInterpolator(new LinearInterpolator());
			mRotateImageView.startAnimation(anim);
		}
	}

	/**
	 * 刷新结束
	 */
	void reset() {
		if (mRotateImageView != null) {
			mRotateImageView.clearAnimation();
		}
	}

	/** 下拉超过 contentHeight，松手即可刷新 */
	public abstract void releaseToRefreshImpl();

	/** 下拉未到 contentHeight */
	public abstract void pullToRefreshImpl();
}
