/*
 * Draws one dot per page of a ViewPager's adapter, centred in the view, with the selected page in
 * a darker colour. setViewPager reads the current page and registers a listener that updates it
 * and redraws on each selection. Measuring and drawing both read the page count live from the
 * adapter, and give zero dots while no pager or adapter is set.
 */
package cn.com.peltetix.wejoy.view.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager 的页码圆点，当前页实心
 */
public class CirclePageIndicator extends View {
	private static final int COLOR_PAGE = 0xffcccccc;
	private static final int COLOR_CURRENT = 0xff888888;

	private ViewPager mViewPager;
	private int mCurrentPage;
	/**
	 * Dot radius: 3dp converted to pixels.
	 */
	private final float mRadius;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRadius = 3 * getResources().getDisplayMetrics().density;
	}

	public void setViewPager(ViewPager view) {
		mViewPager = view;
		mCurrentPage = view.getCurrentItem();
		view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mCurrentPage = position;
				invalidate();
			}
		});
		requestLayout();
		invalidate();
	}

	private int getCount() {
		return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getCount();
		// Each dot is 2 radii wide with a 2-radius gap between dots, so n dots need 4n - 2 radii;
		// for example, 3 dots with a 6px radius take 60px plus padding, and 0 pages take 0.
		int width = (int) (getPaddingLeft() + getPaddingRight() + Math.max(0, count * 4 - 2) * mRadius + 1);
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getCount();
		// A single page shows no dot at all.
		if (count <= 1) {
			return;
		}
		float step = 4 * mRadius;
		float total = (count * 4 - 2) * mRadius;
		// Centre of the first dot: the left padding, then half the spare width, then one radius;
		// each following dot sits one step to the right.
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2 + mRadius;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			mPaint.setColor(i == mCurrentPage ? COLOR_CURRENT : COLOR_PAGE);
			canvas.drawCircle(left + i * step, cy, mRadius, mPaint);
		}
	}
}
