/*
 * Builds a path for a new MP4 in the app's external Movies directory, falling back to files/video
 * when external storage is unavailable. The millisecond timestamp keeps successive names distinct.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 趣拍录像用的工具
 */
public class QupaiUtils {

	/**
	 * 新录像文件的路径 (应用外部存储的 Movies 目录, 不可用时用内部目录), 文件名带时间戳
	 */
	public static String newOutgoingFilePath(Context context) {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
		if (dir == null) {
			dir = new File(context.getFilesDir(), "video");
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
	}
}
