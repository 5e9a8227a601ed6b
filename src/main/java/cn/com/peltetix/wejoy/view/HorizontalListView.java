/*
 * Shows every adapter item as a child in one left-to-right row and scrolls the whole row with
 * scrollTo, clamped to 0..mMaxX. The data observer and setAdapter set mDataChanged and request
 * layout, and onMeasure or onLayout then rebuilds all children once through fillChildren. onLayout
 * places the children and computes mMaxX, which drag, fling and computeScroll all clamp against.
 * Touches reach the children first and then a GestureDetector, which drags the row, flings it
 * through the Scroller and turns single taps into item clicks.
 */
package cn.com.peltetix.wejoy.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向滚动的列表。数据不多，adapter 的每一项都生成一个子 View 从左到右排开，用 scrollTo 滚动。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter mAdapter;
	/**
	 * Starts true so the first measure builds the children. fillChildren clears it, so each data
	 * change causes exactly one rebuild.
	 */
	private boolean mDataChanged = true;
	/**
	 * Largest scroll offset: the content width plus horizontal padding, minus the view width, and
	 * never below 0. It is recomputed on every layout.
	 */
	private int mMaxX;
	private final Scroller mScroller;
	private final GestureDetector mGesture;
	private final Rect mRect = new Rect();

	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Stops a running fling so that a touch holds the row in place. Returning true
				// lets the detector receive the rest of the gesture.
				mScroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (Math.abs(distanceX) > Math.abs(distanceY)) {
					// 横向滑动时不让父布局(ListView、下拉刷新)抢走事件
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				// distanceX is the previous x minus the current x, so dragging left gives a
				// positive value and raises the scroll offset. scrollToX clamps the result.
				scrollToX(getScrollX() + (int) distanceX);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// The velocity is negated because the scroll offset moves opposite to the finger.
				// The fling is bounded to 0..mMaxX, and computeScroll advances it after each
				// invalidate.
				mScroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
				postInvalidate();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// The tap is shifted into content coordinates by adding the scroll offset, because
				// child hit rects ignore scrolling. A child's index equals its adapter position,
				// because fillChildren adds one child per item in order.
				int x = (int) e.getX() + getScrollX();
				int y = (int) e.getY();
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					child.getHitRect(mRect);
					if (mRect.contains(x, y)) {
						performItemClick(child, i, mAdapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		mDataChanged = true;
		scrollTo(0, 0);
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	/**
	 * 数据变了就重新生成全部子 View
	 */
	private void fillChildren() {
		if (!mDataChanged) {
			return;
		}
		mDataChanged = false;
		// Children are never recycled. Every change discards all the views and asks the adapter
		// for new ones, with no convertView.
		removeAllViewsInLayout();
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		for (int i = 0; i < count; i++) {
			View child = mAdapter.getView(i, null, this);
			LayoutParams params = child.getLayoutParams();
			if (params == null) {
				// An item with no layout params gets wrap-content width and the parent's height.
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			}
			addViewInLayout(child, -1, params, true);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		fillChildren();
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int maxHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children get unlimited width, so each takes its natural width. Their height is
			// capped at the inner height, unless the parent gives no height limit at all.
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					heightMode == MeasureSpec.UNSPECIFIED ? heightMeasureSpec
							: MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec)
									- getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST));
			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
		}
		// The width follows the parent's spec. The height is taken exactly when the parent imposes
		// it; otherwise it is the tallest child plus vertical padding, kept within the parent's
		// limit.
		int height = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
				: resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		fillChildren();
		int x = getPaddingLeft();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// A child with both sizes at 0 has never been measured, which can happen when a
			// rebuild in this pass added children that onMeasure never saw.
			if (child.getMeasuredWidth() == 0 && child.getMeasuredHeight() == 0) {
				child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST));
			}
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(),
					getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		// Example: padding of 10 on each side, children totalling 500 px and a view 300 px wide. x
		// ends at 510, so mMaxX = 510 + 10 - 300 = 220.
		mMaxX = Math.max(0, x + getPaddingRight() - (right - left));
		// Re-clamps the current offset so that a row which got shorter does not stay scrolled past
		// its end.
		scrollToX(getScrollX());
	}

	private void scrollToX(int x) {
		scrollTo(Math.max(0, Math.min(x, mMaxX)), 0);
	}

	@Override
	public void computeScroll() {
		// While a fling runs, each frame moves to the Scroller's current x and schedules another
		// frame.
		if (mScroller.computeScrollOffset()) {
			scrollToX(mScroller.getCurrX());
			postInvalidate();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children get the event first, and the detector always sees it as well. The event counts
		// as handled if either of them handled it.
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= mGesture.onTouchEvent(ev);
		return handled;
	}
}
