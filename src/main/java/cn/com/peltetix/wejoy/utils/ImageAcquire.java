/*
 * Gets a picture from the camera or the media picker and turns it into a bounded JPEG file in the
 * app cache, cropped to a square if asked. setFrom must be called first. One of the getPicBy
 * methods then stores the listener, context and crop flag and launches the picker. The caller's
 * onActivityResult must pass its arguments to ActivityResult on the same instance, which reads
 * that stored state. The listener receives LoadOk, LoadFail or cancle.
 */
package cn.com.peltetix.wejoy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 获取图片: 拍照或从媒体库选择, 缩小压缩后存为文件, 通过 OnImageAcquire 返回.
 * 调用方在 onActivityResult 中转给 ActivityResult.
 */
public class ImageAcquire {
	/**
	 * Request codes by which ActivityResult recognises results of this class's own requests.
	 */
	public static final int REQUEST_CAMERA = 1001;
	public static final int REQUEST_MEDIA = 1002;

	/**
	 * 图片的最大边长 (px)
	 */
	private static final int MAX_SIZE = 720;

	private Activity from;
	private Context context;
	private OnImageAcquire listener;
	private boolean isCrop;
	/**
	 * 拍照时照片的保存位置
	 */
	private File cameraFile;

	public interface OnImageAcquire {
		/**
		 * @param file
		 *            处理后的图片文件
		 * @param bitmap
		 *            处理后的图片
		 * @param url
		 *            图片文件的路径
		 */
		void LoadOk(File file, Bitmap bitmap, String url);

		void LoadFail(String err);

		void cancle();
	}

	/**
	 * 设置发起选择的界面, 结果回到它的 onActivityResult
	 */
	public void setFrom(Activity from) {
		this.from = from;
	}

	/**
	 * 拍照
	 * 
	 * @param isCrop
	 *            是否裁成正方形
	 */
	public void getPicByCamera(Context context, OnImageAcquire listener, boolean isCrop) {
		this.context = context;
		this.listener = listener;
		this.isCrop = isCrop;
		File dir = new File(Constants.APP_PATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// EXTRA_OUTPUT asks the camera to write the full photo to this timestamped file under
		// APP_PATH, and its path is read back later in ActivityResult.
		cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		from.startActivityForResult(intent, REQUEST_CAMERA);
	}

	/**
	 * 从媒体库选择
	 * 
	 * @param isCrop
	 *            是否裁成正方形
	 */
	public void getPicByMedia(Context context, OnImageAcquire listener, boolean isCrop) {
		this.context = context;
		this.listener = listener;
		this.isCrop = isCrop;
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		from.startActivityForResult(intent, REQUEST_MEDIA);
	}

	/**
	 * 处理选择结果, 不是本类发起的请求不处理
	 */
	public void ActivityResult(int requestCode, int resultCode, Intent data) {
		// A null listener means this instance has not started a request.
		if (listener == null || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_MEDIA)) {
			return;
		}
		if (resultCode != Activity.RESULT_OK) {
			listener.cancle();
			return;
		}
		String path;
		if (requestCode == REQUEST_CAMERA) {
			// The camera path comes from the stored file rather than from data.
			path = cameraFile == null ? null : cameraFile.getAbsolutePath();
		} else {
			path = data == null ? null : PicUtill.getRealFilePath(context, data.getData());
		}
		if (path == null) {
			listener.LoadFail("选择图片失败");
			return;
		}
		// The picture is decoded with a bound of MAX_SIZE on both sides; a null result is reported
		// as a read failure.
		Bitmap bitmap = PicUtill.resizeBitmap(path, MAX_SIZE, MAX_SIZE);
		if (bitmap == null) {
			listener.LoadFail("读取图片失败");
			return;
		}
		if (isCrop) {
			bitmap = cropSquare(bitmap);
		}
		bitmap = PicUtill.compressImage(bitmap);
		try {
			File dir = new File(context.getCacheDir(), "photo");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(dir, "image_" + System.currentTimeMillis() + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			try {
				// Written at quality 90; the stream is closed even if compress throws.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
			listener.LoadOk(file, bitmap, file.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
			listener.LoadFail("保存图片失败");
		}
	}

	/**
	 * 取图片中间的正方形
	 */
	private Bitmap cropSquare(Bitmap bitmap) {
		// Centre crop: a 720x480 image gives size 480 and a left offset of (720-480)/2 = 120, with
		// a top offset of 0.
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		if (bitmap.getWidth() == bitmap.getHeight()) {
			return bitmap;
		}
		return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2,
				size, size);
	}
}
