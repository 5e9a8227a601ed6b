/*
 * Renders text as a QR code bitmap with ZXing. The module matrix is copied pixel by pixel into an
 * ARGB bitmap, with dark modules in the given color and light ones white.
 */
package cn.com.peltetix.wejoy.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码图片生成
 */
public class QRCodeUtil {

	/**
	 * 生成 size x size 的二维码图片, 码点为 color, 底色白; 内容为空或生成失败时返回 null
	 */
	public static Bitmap createQRCode(String content, int size, int color) {
		if (StringHelper.isEmpty(content) || size <= 0) {
			return null;
		}
		try {
			Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
			// UTF-8 lets Chinese text encode. A margin of 1 keeps a one-module quiet zone instead
			// of ZXing's default of 4.
			hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			hints.put(EncodeHintType.MARGIN, 1);
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
			// The matrix can be larger than size when the content needs more modules, so the
			// bitmap takes its size from the matrix.
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Row-major: pixel (3, 2) in a 200-wide image is index 403.
					pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}
	}
}
