/*
 * Draws adapter items as centred text rows around a middle slot, and the floating position mPos,
 * in item units, sets the offset of every row. Drags move mPos directly through setPos. Flings and
 * snaps run through a Scroller in pixels, which computeScroll converts back to items. Every path
 * goes through setPos, which clamps the position and notifies listeners when the rounded item
 * changes. After a release or a fling ends, snap scrolls to the nearest whole item.
 */
package cn.com.peltetix.wejoy.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import cn.com.peltetix.wejoy.view.wheel.adapters.ArrayWheelAdapter;

/**
 * 上下滚动选择的滚轮，中间一行是当前项。
 */
public class WheelView extends View {
	private static final int COLOR_CURRENT = 0xff333333;
	private static final int COLOR_OTHER = 0xffaaaaaa;
	private static final int COLOR_LINE = 0xffdddddd;

	private ArrayWheelAdapter<?> mAdapter;
	private int mVisibleItems = 5;
	private int mCurrentItem;
	/** 滚动位置，以项为单位，整数即停在某一项上 */
	private float mPos;
	private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final Scroller mScroller;
	private final GestureDetector mGesture;
	private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				mScroller.forceFinished(true);
				// Keeps a scrolling parent from taking over the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY is positive when the finger moves up, which advances to later items;
				// for example, a 30px drag with 60px rows adds 0.5.
				setPos(mPos + distanceY / getItemHeight());
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				int h = getItemHeight();
				// The fling runs in pixels, from the current offset within the range from 0 to the
				// last item's offset; the velocity is negated so that a downward swipe goes to
				// earlier items.
				mScroller.fling(0, (int) (mPos * h), 0, (int) -velocityY, 0, 0, 0, (getCount() - 1) * h);
				invalidate();
				return true;
			}
		});
	}

	public void setVisibleItems(int count) {
		mVisibleItems = count;
		requestLayout();
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		mAdapter = adapter;
		mScroller.forceFinished(true);
		// Keeps the previous current item when it still fits the new adapter and clamps it
		// otherwise; with an empty adapter, min gives -1 and max then gives 0. No listener is told
		// here.
		mPos = Math.max(0, Math.min(mCurrentItem, getCount() - 1));
		mCurrentItem = (int) mPos;
		requestLayout();
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		mChangingListeners.add(listener);
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	public void setCurrentItem(int index) {
		mScroller.forceFinished(true);
		setPos(index);
	}

	/**
	 * 停止滚动，停在最近的一项
	 */
	public void stopScrolling() {
		mScroller.forceFinished(true);
		setPos(Math.round(mPos));
	}

	private int getCount() {
		return mAdapter == null ? 0 : mAdapter.getItemsCount();
	}

	private float getTextSizePx() {
		if (mAdapter != null && mAdapter.getTextSize() > 0) {
			return mAdapter.getTextSize();
		}
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
	}

	private int getItemHeight() {
		// Row height is 2.4 times the text size; for example, 16sp at density 2 is 32px of text
		// and 76px rows.
		return (int) (getTextSizePx() * 2.4f);
	}

	private void setPos(float pos) {
		// With no items the range is 0 to -1, and the outer max wins, so the position becomes 0.
		mPos = Math.max(0, Math.min(pos, getCount() - 1));
		// Rounding switches the current item halfway between rows; for example, 2.5 becomes 3.
		int item = Math.round(mPos);
		if (item != mCurrentItem) {
			int old = mCurrentItem;
			mCurrentItem = item;
			for (OnWheelChangedListener l : mChangingListeners) {
				l.onChanged(this, old, item);
			}
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		mPaint.setTextSize(getTextSizePx());
		float maxWidth = 0;
		for (int i = 0; i < getCount(); i++) {
			CharSequence text = mAdapter.getItemText(i);
			maxWidth = Math.max(maxWidth, text == null ? 0 : mPaint.measureText(text, 0, text.length()));
		}
		int width = (int) maxWidth + getPaddingLeft() + getPaddingRight();
		// The height fits mVisibleItems rows, while the width comes from the widest item text.
		int height = getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int itemHeight = getItemHeight();
		float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		mPaint.setColor(COLOR_LINE);
		canvas.drawLine(0, cy - itemHeight / 2f, getWidth(), cy - itemHeight / 2f, mPaint);
		canvas.drawLine(0, cy + itemHeight / 2f, getWidth(), cy + itemHeight / 2f, mPaint);

		mPaint.setTextSize(getTextSizePx());
		Paint.FontMetrics fm = mPaint.getFontMetrics();
		// Shifts the baseline so that the vertical middle of the text sits on the row centre.
		float baselineOffset = -(fm.ascent + fm.descent) / 2;
		// One extra row above and two below cover rows partly scrolled into view; for example, 5
		// visible rows at mPos 7.4 draw items 4 to 11.
		int half = mVisibleItems / 2 + 1;
		int first = Math.max(0, (int) mPos - half);
		int last = Math.min(getCount() - 1, (int) mPos + half + 1);
		float textWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		for (int i = first; i <= last; i++) {
			CharSequence text = mAdapter.getItemText(i);
			if (text == null) {
				continue;
			}
			text = TextUtils.ellipsize(text, mPaint, textWidth, TextUtils.TruncateAt.END);
			mPaint.setColor(i == mCurrentItem ? COLOR_CURRENT : COLOR_OTHER);
			// Each row is offset from the centre by its distance from mPos, counted in rows.
			float y = cy + (i - mPos) * itemHeight + baselineOffset;
			canvas.drawText(text, 0, text.length(), cx, y, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false with no items lets the touches go to other views.
		if (getCount() == 0) {
			return false;
		}
		boolean handled = mGesture.onTouchEvent(event);
		int action = event.getAction();
		// A release that leaves no fling running snaps now; a running fling snaps from
		// computeScroll when it ends.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
			snap();
		}
		return handled;
	}

	/**
	 * 滚到最近的一项上停住
	 */
	private void snap() {
		int h = getItemHeight();
		// Works in pixels because the Scroller does; truncating the start loses less than one
		// pixel.
		int from = (int) (mPos * h);
		int to = Math.round(mPos) * h;
		if (from != to) {
			mScroller.startScroll(0, from, 0, to - from, 200);
			invalidate();
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			// The Scroller gives pixels, and dividing by the row height turns them back into an
			// item position for setPos to clamp.
			setPos((float) mScroller.getCurrY() / getItemHeight());
			if (mScroller.isFinished()) {
				// A finished fling seldom lands on a whole item, so this starts the snap; when a
				// snap finishes, from equals to and nothing more starts.
				snap();
			}
			postInvalidate();
		}
	}
}
