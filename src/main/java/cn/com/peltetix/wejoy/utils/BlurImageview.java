/*
 * Produces a blurred drawable by shrinking the bitmap eightfold and then running two
 * horizontal-then-vertical box blur passes over its pixels.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 模糊背景图: 先缩小再做两遍盒式模糊
 */
public class BlurImageview {

	private static final int SCALE = 8;

	private static final int RADIUS = 4;

	public static Drawable BlurImages(Bitmap bitmap, Context context) {
		// Each side is divided by 8 but kept at least 1, so 800x600 becomes 100x75 and a 5-pixel
		// side becomes 1.
		int w = Math.max(1, bitmap.getWidth() / SCALE);
		int h = Math.max(1, bitmap.getHeight() / SCALE);
		Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
		int[] pixels = new int[w * h];
		small.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] tmp = new int[w * h];
		for (int i = 0; i < 2; i++) {
			// The horizontal pass writes into tmp and the vertical pass writes back into pixels,
			// so after each loop the result is in pixels.
			boxBlur(pixels, tmp, w, h, RADIUS, true);
			boxBlur(tmp, pixels, w, h, RADIUS, false);
		}
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		out.setPixels(pixels, 0, w, 0, 0, w, h);
		return new BitmapDrawable(context.getResources(), out);
	}

	/** 沿一个方向求 [-r, r] 范围内的平均色 */
	private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
		int lines = horizontal ? h : w;
		int len = horizontal ? w : h;
		for (int line = 0; line < lines; line++) {
			for (int i = 0; i < len; i++) {
				int a = 0, red = 0, g = 0, b = 0, n = 0;
				// The window is clipped at the edges, so edge pixels average fewer than 2r+1 = 9
				// samples, and n is never zero.
				for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
					int c = src[horizontal ? line * w + k : k * w + line];
					a += c >>> 24;
					red += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
					n++;
				}
				dst[horizontal ? line * w + i : i * w + line] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
			}
		}
	}
}
