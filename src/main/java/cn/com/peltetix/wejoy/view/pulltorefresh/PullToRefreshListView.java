/*
 * Extends a ListView so that dragging down at the top stretches a header by half the finger
 * travel, and releasing past the header's content height starts a refresh. In BOTH mode with an
 * OnRefreshListener2, dragging up at the bottom past a dimension resource starts a load-more that
 * shows a footer. onTouchEvent tracks the last raw Y, feeds each delta to the header or to the
 * pull-up counter, and decides what to do on release. mRefreshing blocks new drags and triggers
 * until onRefreshComplete clears it and animates the header back.
 */
package cn.com.peltetix.wejoy.view.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.peltetix.wejoy.R;

/**
 * 下拉刷新的 ListView：setHeaderView 给的 BaseHeaderLayout 是 header 0，下拉时伸展，
 * 超过它的 contentHeight 松手即刷新。Mode.BOTH 时在底部上拉加载更多(OnRefreshListener2)。
 */
public class PullToRefreshListView extends ListView {

	public enum Mode {
		/** 只能下拉刷新 */
		PULL_FROM_START,
		/** 下拉刷新，上拉加载 */
		BOTH
	}

	public interface OnRefreshListener {
		public void onRefresh();
	}

	public interface OnRefreshListener2 {
		public void onPullDownToRefresh();

		public void onPullUpToRefresh();
	}

	/** 手指移动距离与头部伸展距离之比 */
	private static final float OFFSET_RADIO = 2f;

	private BaseHeaderLayout mHeader;
	private View mFooterContent;
	private Mode mMode = Mode.PULL_FROM_START;
	private OnRefreshListener mOnRefreshListener;
	private OnRefreshListener2 mOnRefreshListener2;
	private boolean mRefreshing;
	/**
	 * -1 marks that no gesture is in progress; the next event then takes its own raw Y as the
	 * starting point.
	 */
	private float mLastY = -1;
	/**
	 * Accumulated upward pull in pixels, already divided by OFFSET_RADIO, and compared with
	 * mPullUpDistance on release.
	 */
	private float mPullUp;
	private int mPullUpDistance;
	private ValueAnimator mBackAnimator;

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mPullUpDistance = getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_load_distance);
		// The footer row always stays in the list and is added as not selectable; only its inner
		// content switches between GONE and VISIBLE.
		LinearLayout footer = new LinearLayout(context);
		mFooterContent = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_footer, footer, false);
		mFooterContent.setVisibility(View.GONE);
		footer.addView(mFooterContent);
		addFooterView(footer, null, false);
	}

	public void setHeaderView(BaseHeaderLayout header) {
		if (mHeader != null) {
			removeHeaderView(mHeader);
		}
		mHeader = header;
		addHeaderView(header);
	}

	public void setMode(Mode mode) {
		mMode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener2 listener) {
		mOnRefreshListener2 = listener;
	}

	/**
	 * 不用下拉，直接进入刷新并回调
	 */
	public void manualRefresh() {
		if (!mRefreshing) {
			startRefresh(true);
		}
	}

	/**
	 * 刷新/加载结束，收起头部和底部
	 */
	public void onRefreshComplete() {
		mRefreshing = false;
		mFooterContent.setVisibility(View.GONE);
		if (mHeader != null) {
			mHeader.reset();
			scrollBack();
		}
	}

	private void startRefresh(boolean pullDown) {
		mRefreshing = true;
		if (pullDown) {
			if (mHeader != null) {
				mHeader.refreshing();
			}
			// OnRefreshListener wins when both listeners are set, so onPullDownToRefresh is called
			// only when the plain listener is absent.
			if (mOnRefreshListener != null) {
				mOnRefreshListener.onRefresh();
			} else if (mOnRefreshListener2 != null) {
				mOnRefreshListener2.onPullDownToRefresh();
			}
		} else {
			mFooterContent.setVisibility(View.VISIBLE);
			// Jumps to the last row so the loading footer that was just made visible is on screen.
			setSelection(getCount() - 1);
			mOnRefreshListener2.onPullUpToRefresh();
		}
	}

	private void scrollBack() {
		if (mBackAnimator != null) {
			mBackAnimator.cancel();
		}
		// A collapsed header has nothing to animate, but any earlier animator is still cancelled
		// first so it cannot keep writing scroll values.
		if (mHeader.getScroll() <= 0) {
			return;
		}
		mBackAnimator = ValueAnimator.ofInt(mHeader.getScroll(), 0);
		mBackAnimator.setDuration(250);
		mBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mHeader.setScroll((Integer) animation.getAnimatedValue());
			}
		});
		mBackAnimator.start();
	}

	private boolean isAtTop() {
		// At top only when the first adapter position, the header, is shown and its top is not
		// above the top padding.
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	private boolean isAtBottom() {
		// 隐藏的 footer 高 0，可能排不进可见范围
		return getLastVisiblePosition() >= getCount() - 1 - getFooterViewsCount() && getChildCount() > 0
				&& getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			if (mRefreshing) {
				break;
			}
			// Once the header is stretched, every move resizes it, upward moves included; for
			// example, a 40px downward move adds 20px, and setSelection(0) keeps the list pinned
			// to the header.
			if (mHeader != null && (mHeader.getScroll() > 0 || (deltaY > 0 && isAtTop()))) {
				if (mBackAnimator != null) {
					mBackAnimator.cancel();
				}
				mHeader.setScroll(Math.max(0, mHeader.getScroll() + (int) (deltaY / OFFSET_RADIO)));
				setSelection(0);
			} else if (mMode == Mode.BOTH && mOnRefreshListener2 != null
					&& (mPullUp > 0 || (deltaY < 0 && isAtBottom()))) {
				// Upward moves have a negative delta, so subtracting grows mPullUp; for example,
				// -60px adds 30, and the clamp at 0 ends the pull-up when the finger comes back
				// down.
				mPullUp = Math.max(0, mPullUp - deltaY / OFFSET_RADIO);
			}
			break;
		default:
			// Up, cancel and any other action end the gesture. A header past its content height
			// starts refreshing and stays open; otherwise it animates closed. After that, a
			// pull-up beyond the distance starts loading.
			mLastY = -1;
			if (mHeader != null && mHeader.getScroll() > 0) {
				if (!mRefreshing && mHeader.isReleaseToRefresh()) {
					startRefresh(true);
				}
				if (!mRefreshing) {
					scrollBack();
				}
			}
			if (!mRefreshing && mPullUp > mPullUpDistance) {
				startRefresh(false);
			}
			mPullUp = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}
}
