package cn.com.peltetix.wejoy.utils;

import java.util.List;

/**
 * 字符串工具类
 */
public class StringHelper {

	/**
	 * 判断字符串是否为空, null 或 "" 都算空
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 为 null 时返回默认值
	 * 
	 * @param value
	 * @param defValue
	 * @return
	 */
	public static String formatNullValue(String value, String defValue) {
		return value == null ? defValue : value;
	}

	/**
	 * 用分隔符把列表连成一个字符串, 例如 ["a","b"] 和 "," 得到 "a,b"
	 * 
	 * @param list
	 * @param separator
	 * @return
	 */
	public static String toBunch(List<String> list, String separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			if (i > 0) {
				sb.append(separator);
			}
			sb.append(list.get(i));
		}
		return sb.toString();
	}
}
