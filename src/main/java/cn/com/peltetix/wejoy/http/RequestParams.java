package cn.com.peltetix.wejoy.http;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数: key 对应的值按 String.valueOf 发送, null 不发送;
 * 值为 File 或 InputStream 时以 multipart/form-data 上传.
 * put 可以在多个线程中同时调用.
 */
public class RequestParams extends LinkedHashMap<String, Object> {
	private static final long serialVersionUID = 1L;

	/**
	 * InputStream 参数的文件名
	 */
	private final Map<String, String> fileNames = new HashMap<String, String>();

	@Override
	public synchronized Object put(String key, Object value) {
		return super.put(key, value);
	}

	@Override
	public synchronized Object get(Object key) {
		return super.get(key);
	}

	/**
	 * 添加一个以流上传的文件
	 * 
	 * @param key
	 * @param stream
	 * @param fileName
	 *            上传时的文件名
	 */
	public synchronized void put(String key, InputStream stream, String fileName) {
		super.put(key, stream);
		fileNames.put(key, fileName);
	}

	/**
	 * 流参数的文件名, 没有时返回 null
	 */
	public synchronized String getFileName(String key) {
		return fileNames.get(key);
	}
}
