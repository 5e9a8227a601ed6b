/*
 * Keeps the text on one ellipsized line. When the text is too wide, the size steps down 1 px at a
 * time, never below half the size it had when init ran, and the ellipsis takes over after that.
 * The fit runs again on every text change and every width change.
 */
package cn.com.peltetix.wejoy.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 文字一行放不下时缩小字号(最小到原字号的一半)，还放不下再省略。
 */
public class OverFlowedTextView extends TextView {
	/**
	 * Captured in init and never changed. Each fit starts again from this size, so the text grows
	 * back when it fits again.
	 */
	private float mTextSize;
	private final Paint mPaint = new Paint();

	public OverFlowedTextView(Context context) {
		super(context);
		init();
	}

	public OverFlowedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mTextSize = getTextSize();
		setMaxLines(1);
		setEllipsize(android.text.TextUtils.TruncateAt.END);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		fitText();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			fitText();
		}
	}

	private void fitText() {
		if (mTextSize == 0) {
			return; // 构造中
		}
		int avail = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		if (avail <= 0) {
			return;
		}
		String text = getText().toString();
		float size = mTextSize;
		mPaint.set(getPaint());
		mPaint.setTextSize(size);
		// Example: start at 30 px, with text 220 px wide and 200 px available. The size drops
		// until the text fits, or stops at 15 px.
		while (size > mTextSize / 2 && mPaint.measureText(text) > avail) {
			size -= 1;
			mPaint.setTextSize(size);
		}
		// Skips setTextSize, and the relayout it causes, when the size is unchanged.
		if (size != getTextSize()) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}
}
