/*
 * Draws its text rotated 15 degrees counter-clockwise about the view's center. Only the drawing
 * turns; measurement, layout and touch bounds stay unrotated.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倾斜显示的文字 (金币提示中的来源)
 */
public class TiltTextView extends TextView {
	/**
	 * 逆时针倾斜的角度
	 */
	private static final float DEGREES = -15f;

	public TiltTextView(Context context) {
		super(context);
	}

	public TiltTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TiltTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// save and restore bracket the rotation so it does not carry into drawing done after this
		// view.
		canvas.save();
		canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
		super.onDraw(canvas);
		canvas.restore();
	}
}
