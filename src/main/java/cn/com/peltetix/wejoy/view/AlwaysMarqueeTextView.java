/*
 * Keeps a single-line TextView scrolling as a marquee without limit, whether or not it actually
 * has focus.
 */
package cn.com.peltetix.wejoy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 不用获得焦点也一直跑马灯的 TextView
 */
public class AlwaysMarqueeTextView extends TextView {

	public AlwaysMarqueeTextView(Context context) {
		super(context);
		init();
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// -1 repeats the marquee indefinitely.
		setMarqueeRepeatLimit(-1);
	}

	/**
	 * TextView runs its marquee only while it considers itself focused or selected, so permanently
	 * reporting focus keeps it moving.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}
}
