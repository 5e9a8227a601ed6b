package cn.com.peltetix.wejoy.utils;

import android.os.Environment;

/**
 * 常量
 */
public class Constants {
	/**
	 * 应用在存储卡上的目录 (拍照等临时文件)
	 */
	public static final String APP_PATH = Environment.getExternalStorageDirectory().getPath() + "/wejoy";
}
