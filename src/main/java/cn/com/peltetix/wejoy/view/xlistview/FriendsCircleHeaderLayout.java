/*
 * Inflates a header layout, measures it, and uses a third of its height as the refresh threshold.
 * It also hooks up the rotating icon and shows the hint only when isUser is true.
 */
package cn.com.peltetix.wejoy.view.xlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.view.pulltorefresh.BaseHeaderLayout;

/**
 * 朋友圈列表的头部：封面、刷新图标；自己(isUser)登录时显示下拉刷新提示。
 */
public class FriendsCircleHeaderLayout extends BaseHeaderLayout {
	private View mHint;

	public FriendsCircleHeaderLayout(Context context, boolean isUser) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.header_friends_circle, this);
		measureView(this);
		// Valid only because measureView ran just before; before layout the measured height would
		// be 0.
		setContentHeight(getMeasuredHeight() / 3);
		setRotateImageView((ImageView) findViewById(R.id.iv_rotate));
		mHint = findViewById(R.id.tv_hint);
		mHint.setVisibility(isUser ? View.VISIBLE : View.GONE);
	}

	/**
	 * 隐藏提示
	 */
	public void setViewGone() {
		mHint.setVisibility(View.GONE);
	}

	@Override
	public void releaseToRefreshImpl() {
	}

	@Override
	public void pullToRefreshImpl() {
	}

	@Override
	public void setScroll(int scrollY) {
		super.setScroll(scrollY);
		// Uses the pull distance as top padding, so the header grows as the list is dragged.
		setPadding(0, scrollY, 0, 0);
	}
}
