/*
 * Overlays a one-time guide screen on an activity. When UserStateUtil reports a first run, it
 * stacks a full-screen background, a guide bitmap and a button bitmap over the FrameLayout that
 * holds a given view, placing the bitmaps with pixel padding. The padding set is chosen from the
 * static width and height, which stay 0 until set and so select the smaller layout. Tapping the
 * background removes all three overlays and clears the first-run state; pages 2 and 3 also clear
 * their own guide flag.
 */
package cn.com.peltetix.wejoy.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GuideUtil {

	private static int height;

	public static int getHeight() {
		return GuideUtil.height;
	}

	public static void setHeight(int height1) {
		GuideUtil.height = height1;
	}

	private static int width;

	public static int getWidth() {
		return GuideUtil.width;
	}

	public static void setWidth(int width1) {
		GuideUtil.width = width1;
	}

	public static void setGuidImage(final Activity activity, int viewId,
			Bitmap imageId, int backgroundId, Bitmap buttonId, int pageId) {
		if (UserStateUtil.getInstace().isFirstRun()) {
			// The view is looked up in the whole window, so viewId must name a view already in the
			// layout; its parent is where the overlays go.
			View view = activity.getWindow().getDecorView().findViewById(viewId);
			ViewParent viewParent = view.getParent();
			// Overlays are added only when that parent is a FrameLayout, whose children stack in
			// add order; any other parent leaves the screen unchanged.
			if (viewParent instanceof FrameLayout) {
				final FrameLayout frameLayout = (FrameLayout) viewParent;
				final ImageView guideImage = new ImageView(
						activity.getApplication());
				final ImageView buttonImage = new ImageView(
						activity.getApplication());
				final ImageView backgroundImage = new ImageView(
						activity.getApplication());

				// One MATCH_PARENT params object is shared by all three views, so each overlay
				// covers the whole frame and only padding positions the bitmaps.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT);

				backgroundImage.setLayoutParams(params);

				backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
				backgroundImage.setImageResource(backgroundId);

				// Any pageId other than 1, 2 or 3 creates the views but adds none of them.
				if (pageId == 1) {

					guideImage.setLayoutParams(params);
					guideImage.setScaleType(ImageView.ScaleType.CENTER);
					guideImage.setImageBitmap(imageId);

					buttonImage.setLayoutParams(params);
					buttonImage.setImageBitmap(buttonId);
					// Either a width of 1080 or a height of 1920 selects the larger padding set,
					// so a 720x1920 screen also uses it.
					if (getWidth() == 1080 || getHeight() == 1920) {
						buttonImage.setScaleType(ImageView.ScaleType.FIT_END);
						// With CENTER, padding narrows the box the bitmap is centred in: on a
						// frame 1920 pixels tall, top 1200 and bottom 50 centre it in the band
						// from y=1200 to y=1870.
						guideImage.setPadding(30, 1200, 30, 50);
						buttonImage.setPadding(460, 1100, 460, 25);
					} else {
						buttonImage.setScaleType(ImageView.ScaleType.CENTER);
						guideImage.setPadding(100, 800, 100, 50);
						buttonImage.setPadding(300, 1010, 300, 10);
					}

					// The guide and button views have no click listener and are not clickable, so
					// taps reach the background beneath them; one tap removes the whole overlay
					// and ends the first run.
					backgroundImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							frameLayout.removeView(backgroundImage);
							frameLayout.removeView(guideImage);
							frameLayout.removeView(buttonImage);
							UserStateUtil.getInstace().setIsNotFirst();
						}
					});

					// Add order sets drawing order, so the background goes first and the guide and
					// button bitmaps draw above it.
					frameLayout.addView(backgroundImage);
					frameLayout.addView(guideImage);
					frameLayout.addView(buttonImage);
				} else if (pageId == 2) {

					guideImage.setLayoutParams(params);
					guideImage.setScaleType(ImageView.ScaleType.CENTER);
					guideImage.setImageBitmap(imageId);

					buttonImage.setLayoutParams(params);
					buttonImage.setImageBitmap(buttonId);
					if (getWidth() == 1080 || getHeight() == 1920) {
						buttonImage.setScaleType(ImageView.ScaleType.FIT_START);
						guideImage.setPadding(40, 100, 300, 1150);
						buttonImage.setPadding(40, 210, 880, 890);
					} else {
						buttonImage.setScaleType(ImageView.ScaleType.CENTER);
						guideImage.setPadding(60, 100, 130, 600);
						buttonImage.setPadding(15, 100, 580, 835);

					}

					backgroundImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							frameLayout.removeView(backgroundImage);
							frameLayout.removeView(guideImage);
							frameLayout.removeView(buttonImage);
							// Page 2 also clears the user-guide flag; page 3 clears the home-guide
							// flag instead.
							UserStateUtil.getInstace().setIsNotUserGuide();
							UserStateUtil.getInstace().setIsNotFirst();
						}
					});

					frameLayout.addView(backgroundImage);
					frameLayout.addView(guideImage);
					frameLayout.addView(buttonImage);

				} else if (pageId == 3) {

					guideImage.setLayoutParams(params);
					guideImage.setScaleType(ImageView.ScaleType.CENTER);
					guideImage.setImageBitmap(imageId);

					buttonImage.setLayoutParams(params);
					buttonImage.setImageBitmap(buttonId);
					if (getWidth() == 1080 || getHeight() == 1920) {
						buttonImage.setScaleType(ImageView.ScaleType.FIT_END);
						guideImage.setPadding(200, 1200, 50, 130);
						buttonImage.setPadding(500, 1382, 5, 20);
					} else {
						buttonImage.setScaleType(ImageView.ScaleType.CENTER);
						guideImage.setPadding(200, 800, 50, 130);
						buttonImage.setPadding(300, 919, 5, 0);
					}

					backgroundImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							frameLayout.removeView(backgroundImage);
							frameLayout.removeView(guideImage);
							frameLayout.removeView(buttonImage);
							UserStateUtil.getInstace().setIsNotHomeGuide();
							UserStateUtil.getInstace().setIsNotFirst();
						}
					});

					frameLayout.addView(backgroundImage);
					frameLayout.addView(guideImage);
					frameLayout.addView(buttonImage);
				}

			}

		}
	}

}
