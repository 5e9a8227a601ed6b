/*
 * Lays out tags as a flow: children go from left to right and wrap to a new line when the next one
 * would pass the inner width. setAdapter replaces all children with fresh views from the adapter.
 * onMeasure and onLayout run the same wrapping walk and both skip gone children, so their
 * line-break rules must stay in step. Spacing goes only between items on a line and between lines,
 * never at the edges.
 */
package cn.com.peltetix.wejoy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 标签流式布局：子 View 从左到右排，一行放不下就换行。子 View 由 setAdapter 给的 adapter 生成。
 */
public class TagsViewGroup extends ViewGroup {
	private int mHorizontalSpacing;
	private int mVerticalSpacing;

	public TagsViewGroup(Context context) {
		super(context);
	}

	public TagsViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHorizontalSpacing(int horizontalSpacing) {
		mHorizontalSpacing = horizontalSpacing;
		requestLayout();
	}

	public void setVerticalSpacing(int verticalSpacing) {
		mVerticalSpacing = verticalSpacing;
		requestLayout();
	}

	/**
	 * 按 adapter 重新生成全部标签
	 */
	public void setAdapter(Adapter adapter) {
		removeAllViews();
		// The adapter must be non-null, since getCount is called on it. Each view is created
		// without a convertView.
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// An unspecified width means there is no wrapping, and every child stays on one line.
		int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: widthSize - getPaddingLeft() - getPaddingRight();
		int lineWidth = 0;
		int lineHeight = 0;
		int usedWidth = 0;
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// Children are measured against this view's own specs, and measureChild takes off the
			// padding.
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int cw = child.getMeasuredWidth();
			int ch = child.getMeasuredHeight();
			// The first item on a line is never wrapped, so a child wider than the line still gets
			// a line of its own. Example: maximum 200, spacing 10, widths 120 and 80. Since 120 +
			// 10 + 80 = 210 > 200, the second item starts a new line.
			if (lineWidth > 0 && lineWidth + mHorizontalSpacing + cw > maxLineWidth) {
				height += lineHeight + mVerticalSpacing;
				lineWidth = 0;
				lineHeight = 0;
			}
			lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + cw;
			lineHeight = Math.max(lineHeight, ch);
			usedWidth = Math.max(usedWidth, lineWidth);
		}
		// Adds the last line's height, which has not been counted yet. An empty group measures as
		// just its padding.
		height += lineHeight + getPaddingTop() + getPaddingBottom();
		// The width is used as given when the parent imposes it; otherwise it is the widest line
		// plus padding. resolveSize then clamps both dimensions.
		int width = widthMode == MeasureSpec.EXACTLY ? widthSize
				: usedWidth + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int cw = child.getMeasuredWidth();
			int ch = child.getMeasuredHeight();
			// Same rule as in onMeasure. x already includes the spacing after the previous item,
			// so x + cw > maxRight is equivalent to lineWidth + spacing + cw exceeding the inner
			// width.
			if (x > getPaddingLeft() && x + cw > maxRight) {
				x = getPaddingLeft();
				y += lineHeight + mVerticalSpacing;
				lineHeight = 0;
			}
			child.layout(x, y, x + cw, y + ch);
			x += cw + mHorizontalSpacing;
			lineHeight = Math.max(lineHeight, ch);
		}
	}
}
