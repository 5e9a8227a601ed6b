/*
 * Image helpers: a soft-reference cache of resource images, an HTTP download into the app cache,
 * resolution of file and media content URIs to paths, and a shrink-then-compress step for photos.
 * The last three chain naturally: a path from getRealFilePath can be loaded by resizeBitmap, and
 * that result passed to compressImage. The caller owns the cache map given to setImage.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import cn.com.peltetix.wejoy.activity.MainApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 图片工具类
 */
public class PicUtill {

	/**
	 * 压缩后的图片不超过这个大小 (KB)
	 */
	private static final int MAX_SIZE_KB = 200;

	/**
	 * 取资源图片, 先从缓存取, 没有时解码后放入缓存. 非位图资源 (shape 等) 按其大小画成位图.
	 * 
	 * @param context
	 * @param caches
	 * @param resId
	 * @return
	 */
	public static Bitmap setImage(Context context, Map<String, SoftReference<Bitmap>> caches, int resId) {
		// Keys by the resource id as text. A SoftReference lets the garbage collector reclaim
		// cached bitmaps under memory pressure, so a hit must be checked for null.
		String key = String.valueOf(resId);
		SoftReference<Bitmap> ref = caches.get(key);
		Bitmap bitmap = ref == null ? null : ref.get();
		// A cleared reference or a recycled bitmap both count as a miss. They fall through to
		// decode again, which overwrites the stale entry.
		if (bitmap != null && !bitmap.isRecycled()) {
			return bitmap;
		}
		Drawable drawable = context.getResources().getDrawable(resId);
		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else {
			// Shape and color drawables can report an intrinsic size of -1. Each missing side
			// falls back to 24 dp, for example 48 px at density 2.
			int size = Utils.dip2px(context, 24);
			int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : size;
			int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : size;
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// Bounds must be set before draw, otherwise the drawable paints into its default empty
			// bounds.
			drawable.setBounds(0, 0, width, height);
			drawable.draw(canvas);
		}
		caches.put(key, new SoftReference<Bitmap>(bitmap));
		return bitmap;
	}

	/**
	 * 下载网络图片到本地缓存目录
	 * 
	 * @param url
	 * @return 本地文件路径, 失败时为 null
	 */
	public static String getNetPhoto(String url) {
		HttpURLConnection conn = null;
		try {
			// Downloads go under "photo" in the app cache directory, created on first use. The
			// call blocks on network I/O, so it belongs on a background thread.
			File dir = new File(MainApplication.getInstance().getCacheDir(), "photo");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// Naming the file after the URL's MD5 maps each URL to one fixed file, so downloading
			// the same URL again overwrites it.
			File file = new File(dir, MD5.encode(url) + ".jpg");
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Allows 15 s to connect and 30 s between reads. A timeout surfaces as an exception
			// and yields null.
			conn.setConnectTimeout(15 * 1000);
			conn.setReadTimeout(30 * 1000);
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Disconnect runs on success and failure alike, after the streams above have been
			// closed.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 由 Uri 取得文件路径: file 直接取路径, content 查询媒体库
	 * 
	 * @param context
	 * @param uri
	 * @return 取不到时为 null
	 */
	public static String getRealFilePath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		String scheme = uri.getScheme();
		if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
			return uri.getPath();
		}
		String path = null;
		// Content URIs are resolved by asking the provider for the DATA column of the first row.
		// Any other scheme, such as http, leaves path null.
		if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					// getColumnIndex returns -1 when the provider does not expose DATA, which also
					// yields null.
					if (index > -1) {
						path = cursor.getString(index);
					}
				}
				cursor.close();
			}
		}
		return path;
	}

	/**
	 * 按不超过给定宽高的比例缩小加载图片
	 * 
	 * @param path
	 * @param maxWidth
	 * @param maxHeight
	 * @return 解码失败时为 null
	 */
	public static Bitmap resizeBitmap(String path, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions into options, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample while halving again would still reach either bound. Example:
		// 3000x2000 with bounds 1000x1000 takes sample 2 (3000/2 = 1500), then stops because
		// 3000/4 = 750 and 2000/4 = 500.
		while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		// The smaller ratio keeps both bounds and the aspect ratio. The sampled 1500x1000 gives
		// min(0.667, 1.0), so the result is 1000x666. A ratio of 1 or more leaves the bitmap as
		// is, so images are never enlarged.
		float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
		if (scale < 1) {
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
					Math.max(1, (int) (bitmap.getHeight() * scale)), true);
			// createScaledBitmap may return the same object when the size is unchanged, and
			// recycling it would destroy the result.
			if (scaled != bitmap) {
				bitmap.recycle();
			}
			bitmap = scaled;
		}
		return bitmap;
	}

	/**
	 * 按 JPEG 质量压缩图片, 直到不超过 200KB
	 * 
	 * @param image
	 * @return
	 */
	public static Bitmap compressImage(Bitmap image) {
		if (image == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Steps quality down by 10 from 100 until the JPEG is at most 200 KB or quality reaches
		// 10, so at most ten encodes run. Integer division counts 205,823 bytes as 200 KB, which
		// is accepted.
		while (baos.toByteArray().length / 1024 > MAX_SIZE_KB && quality > 10) {
			// reset empties the buffer so each attempt measures only its own encode.
			baos.reset();
			quality -= 10;
			image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		// The bound applies to the encoded bytes only. The decoded bitmap's memory still depends
		// on its pixel size, and JPEG keeps no alpha. If decoding fails, the input bitmap is
		// returned.
		Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
		return bitmap == null ? image : bitmap;
	}

	/**
	 * 屏幕宽度 (px)
	 * 
	 * @param context
	 * @return
	 */
	public static int getWidth(Context context) {
		// Width in pixels from the current display metrics, which changes with orientation.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}
}
