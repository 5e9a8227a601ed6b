/*
 * Stores string values as files under one cache directory, one file per key, with an expiry
 * deadline on the first line of each file. get hands out one shared instance per directory path.
 * put and getAsString go through the private write and readFile helpers, which lock on the
 * instance around file access. A deadline of 0 means the value never expires, and an expired file
 * is deleted the first time it is read.
 */
package cn.com.peltetix.wejoy.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 磁盘缓存, 保存在应用的缓存目录 (cacheDir/ACache) 下, 每个 key 一个文件.
 * 文件第一行是过期时间 (毫秒, 0 为永不过期), 其后是内容.
 */
public class ACache {
	private static final String CACHE_DIR_NAME = "ACache";
	/**
	 * Keyed by absolute directory path and guarded by synchronizing on the map itself.
	 */
	private static final Map<String, ACache> instances = new HashMap<String, ACache>();

	private final File cacheDir;

	/**
	 * 获取缓存对象, 同一个目录共用一个实例
	 * 
	 * @param context
	 * @return
	 */
	public static ACache get(Context context) {
		File dir = new File(context.getCacheDir(), CACHE_DIR_NAME);
		synchronized (instances) {
			ACache cache = instances.get(dir.getAbsolutePath());
			if (cache == null) {
				cache = new ACache(dir);
				instances.put(dir.getAbsolutePath(), cache);
			}
			return cache;
		}
	}

	private ACache(File cacheDir) {
		this.cacheDir = cacheDir;
	}

	/**
	 * 保存字符串, 永不过期
	 * 
	 * @param key
	 * @param value
	 */
	public void put(String key, String value) {
		write(key, 0L, value);
	}

	/**
	 * 保存字符串
	 * 
	 * @param key
	 * @param value
	 * @param saveTime
	 *            保存时间, 单位秒
	 */
	public void put(String key, String value, int saveTime) {
		// The deadline is absolute wall-clock milliseconds, so saving for 60 seconds at time T
		// writes T + 60000. The 1000L keeps the multiplication in long.
		write(key, System.currentTimeMillis() + saveTime * 1000L, value);
	}

	/**
	 * 读取字符串, 不存在或已过期返回 null (过期的会被删除)
	 * 
	 * @param key
	 * @return
	 */
	public String getAsString(String key) {
		File file = getFile(key);
		String content;
		synchronized (this) {
			if (!file.exists()) {
				return null;
			}
			try {
				content = readFile(file);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
		// Content with no newline, or with a first line that is not a number, is treated as
		// missing.
		int index = content.indexOf('\n');
		if (index < 0) {
			return null;
		}
		long deadline;
		try {
			deadline = Long.parseLong(content.substring(0, index));
		} catch (NumberFormatException e) {
			return null;
		}
		if (deadline != 0 && System.currentTimeMillis() > deadline) {
			synchronized (this) {
				file.delete();
			}
			return null;
		}
		return content.substring(index + 1);
	}

	private synchronized void write(String key, long deadline, String value) {
		// A null value removes the entry instead of writing it.
		if (value == null) {
			getFile(key).delete();
			return;
		}
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		OutputStream out = null;
		try {
			out = new FileOutputStream(getFile(key));
			out.write((deadline + "\n" + value).getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private File getFile(String key) {
		// The file name is the key's hash code, so key must be non-null.
		return new File(cacheDir, String.valueOf(key.hashCode()));
	}

	private static String readFile(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			return bos.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
