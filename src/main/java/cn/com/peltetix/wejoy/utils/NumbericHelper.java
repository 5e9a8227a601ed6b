package cn.com.peltetix.wejoy.utils;

import java.util.Locale;

/**
 * 数字工具类
 */
public class NumbericHelper {

	/**
	 * 取整数值, value 为 null 或不是数字时返回默认值
	 * 
	 * @param value
	 * @param defValue
	 * @return
	 */
	public static int getIntValue(Object value, int defValue) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		if (value instanceof String) {
			try {
				return Integer.parseInt(((String) value).trim());
			} catch (NumberFormatException e) {
				return defValue;
			}
		}
		return defValue;
	}

	/**
	 * 保留两位小数, 例如 12.5 得到 "12.50", null 得到 "0.00"
	 * 
	 * @param value
	 * @return
	 */
	public static String getDefFormatNumber(Number value) {
		double v = value == null ? 0d : value.doubleValue();
		return String.format(Locale.US, "%.2f", v);
	}
}
