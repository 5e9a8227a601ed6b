/*
 * Clips the image's drawing to a shape that is rebuilt on every draw. By default it is a circle
 * fitted to the shorter side; once SetRoundValue gives a radius of zero or more, it is a rounded
 * rectangle. Only the content drawn by onDraw is clipped, since the background is drawn before it.
 */
package cn.com.peltetix.wejoy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片。默认画成圆形；SetRoundValue 设圆角半径后画成圆角矩形，deleteDownRound 去掉下面两个圆角。
 */
public class RoundImageView extends ImageView {
	/** 圆角半径(px)，小于 0 时画圆形 */
	private float mRoundValue = -1;
	private boolean mDownRound = true;
	private final Path mPath = new Path();
	private final RectF mRect = new RectF();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void SetRoundValue(float roundValue) {
		mRoundValue = roundValue;
		invalidate();
	}

	/**
	 * 下面两个角不要圆角
	 */
	public void deleteDownRound() {
		mDownRound = false;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		mPath.reset();
		if (mRoundValue < 0) {
			mPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
		} else {
			float r = mRoundValue;
			// d is the radius of the bottom corners, which becomes 0 after deleteDownRound.
			float d = mDownRound ? r : 0;
			mRect.set(0, 0, w, h);
			// Radii come in x,y pairs going clockwise from the top-left corner, so the last four
			// values set the bottom-right and bottom-left corners.
			mPath.addRoundRect(mRect, new float[] { r, r, r, r, d, d, d, d }, Path.Direction.CW);
		}
		// Saving first lets restoreToCount remove the clip, so later drawing is not clipped.
		int save = canvas.save();
		canvas.clipPath(mPath);
		super.onDraw(canvas);
		canvas.restoreToCount(save);
	}
}
