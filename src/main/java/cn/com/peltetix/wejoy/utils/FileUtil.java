/*
 * Writes a bitmap as a full-quality JPEG into a public pictures subfolder and asks the media
 * scanner to index it.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具类
 */
public class FileUtil {

	/**
	 * 把图片存成 JPEG 放进手机相册 (Pictures/wejoy), 并通知媒体库. 成功返回 true
	 */
	public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
		if (bitmap == null) {
			return false;
		}
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "wejoy");
		if (!dir.exists() && !dir.mkdirs()) {
			return false;
		}
		// The current time in milliseconds names the file, for example wejoy_<millis>.jpg.
		File file = new File(dir, "wejoy_" + System.currentTimeMillis() + ".jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// compress returning false counts as a failure, like an IOException; both cases return
			// false.
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
				return false;
			}
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// The broadcast is sent only after the stream is closed, so the scanner sees the finished
		// file.
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
		return true;
	}
}
