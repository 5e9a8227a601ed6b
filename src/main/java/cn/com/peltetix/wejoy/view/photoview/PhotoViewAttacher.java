/*
 * Makes an ImageView zoomable and pannable by switching it to matrix scaling and taking over its
 * touch events. The drawn matrix is a base matrix, which fits the drawable into the padded view,
 * followed by a supplementary matrix that holds the user's zoom and pan. Pinch, double tap and
 * drag change the supplementary matrix; applyMatrix then corrects its translation and gives the
 * combined matrix to the view. update must run after the drawable or the view size changes,
 * because it rebuilds the base matrix and resets the zoom.
 */
package cn.com.peltetix.wejoy.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给 ImageView 加上双指缩放、双击放大/还原、放大后拖动，单击回调 OnViewTapListener。
 * 图片先按 fitCenter 放进 View(基础矩阵)，缩放和拖动叠加在上面(附加矩阵)。
 */
public class PhotoViewAttacher implements View.OnTouchListener {
	/**
	 * These scales are relative to the fitted image, since getScale reads them from the
	 * supplementary matrix only.
	 */
	private static final float MIN_SCALE = 1f;
	private static final float MID_SCALE = 2.5f;
	private static final float MAX_SCALE = 4f;

	private final ImageView mImageView;
	private final Matrix mBaseMatrix = new Matrix();
	private final Matrix mSuppMatrix = new Matrix();
	private final Matrix mDrawMatrix = new Matrix();
	private final RectF mRect = new RectF();
	/**
	 * Scratch buffer reused by getScale.
	 */
	private final float[] mValues = new float[9];
	private final GestureDetector mGestureDetector;
	private final ScaleGestureDetector mScaleDetector;
	private OnViewTapListener mViewTapListener;

	public PhotoViewAttacher(ImageView imageView) {
		mImageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float scale = getScale();
						float factor = detector.getScaleFactor();
						// Example: at scale 3.5, a pinch factor of 1.5 gives 5.25, which is
						// clamped to 4. The matrix is then scaled by 4/3.5 around the pinch focus.
						float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
						mSuppMatrix.postScale(target / scale, target / scale, detector.getFocusX(),
								detector.getFocusY());
						applyMatrix();
						return true;
					}
				});
		mGestureDetector = new GestureDetector(imageView.getContext(),
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
						// Drag is ignored during a pinch so that the two gestures do not both
						// change the translation.
						if (mScaleDetector.isInProgress()) {
							return false;
						}
						// Scroll distances are the previous position minus the current one, so
						// they are negated to move the image with the finger.
						mSuppMatrix.postTranslate(-dx, -dy);
						applyMatrix();
						return true;
					}

					@Override
					public boolean onDoubleTap(MotionEvent e) {
						// Below about 2.5 the image zooms to 2.5; at 2.5 or above it goes back to
						// 1. Either way the zoom is centred on the tap point.
						float scale = getScale() < MID_SCALE - 0.01f ? MID_SCALE : MIN_SCALE;
						float current = getScale();
						mSuppMatrix.postScale(scale / current, scale / current, e.getX(), e.getY());
						applyMatrix();
						return true;
					}

					@Override
					public boolean onSingleTapConfirmed(MotionEvent e) {
						if (mViewTapListener != null) {
							mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
						}
						return true;
					}
				});
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		mViewTapListener = listener;
	}

	/**
	 * 图片或 View 大小变了：重算基础矩阵，缩放还原
	 */
	public void update() {
		Drawable d = mImageView.getDrawable();
		int vw = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
		int vh = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
		mBaseMatrix.reset();
		mSuppMatrix.reset();
		// Without a drawable, a laid-out view or a positive intrinsic size, the base matrix stays
		// the identity.
		if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
					new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	/**
	 * Reads only the x scale. This is the real zoom factor, because the matrix only ever gets
	 * uniform scales and translations.
	 */
	private float getScale() {
		mSuppMatrix.getValues(mValues);
		return mValues[Matrix.MSCALE_X];
	}

	/**
	 * 限制拖动范围后设给 ImageView：比 View 小就居中，比 View 大就不露出边
	 */
	private void applyMatrix() {
		Drawable d = mImageView.getDrawable();
		if (d != null) {
			// Bounds are computed with the uncorrected matrix. The correction is then added to the
			// supplementary matrix, so it carries over into later gestures.
			mDrawMatrix.set(mBaseMatrix);
			mDrawMatrix.postConcat(mSuppMatrix);
			mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			mDrawMatrix.mapRect(mRect);
			int vw = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
			int vh = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
			mSuppMatrix.postTranslate(fix(mRect.left, mRect.right, vw), fix(mRect.top, mRect.bottom, vh));
		}
		// Rebuilt after the correction so that the view receives the corrected matrix.
		mDrawMatrix.set(mBaseMatrix);
		mDrawMatrix.postConcat(mSuppMatrix);
		mImageView.setImageMatrix(mDrawMatrix);
	}

	/**
	 * Returns the shift along one axis. Example: an image spanning 100..500 in a 300 px view is
	 * longer than the view and starts past 0, so the shift is -100. An image spanning 50..250 is
	 * shorter, so the shift is (300 - 200) / 2 - 50 = 0, which centres it.
	 */
	private static float fix(float start, float end, int size) {
		float length = end - start;
		if (length <= size) {
			return (size - length) / 2 - start;
		}
		if (start > 0) {
			return -start;
		}
		if (end < size) {
			return size - end;
		}
		return 0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getParent() != null) {
			// 放大时拖动图片，不让 ViewPager 翻页
			v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE + 0.01f);
		}
		mScaleDetector.onTouchEvent(event);
		mGestureDetector.onTouchEvent(event);
		// Always returning true keeps the rest of the gesture coming to this view. The disallow
		// flag is re-evaluated on every event, so the parent can intercept again once the scale is
		// back at 1.
		return true;
	}

	/**
	 * x and y are in view coordinates, not image coordinates.
	 */
	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}
}
