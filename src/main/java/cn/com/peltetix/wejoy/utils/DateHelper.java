package cn.com.peltetix.wejoy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateHelper {

	/**
	 * 按格式把日期转为字符串, date 为 null 时返回 ""
	 * 
	 * @param date
	 * @param format
	 *            例如 "yyyy-MM-dd"
	 * @return
	 */
	public static String toString(Date date, String format) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(format).format(date);
	}

	/**
	 * 按格式把字符串转为日期, 解析失败返回 null
	 * 
	 * @param str
	 * @param format
	 * @return
	 */
	public static Date toDate(String str, String format) {
		if (str == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(format).parse(str);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 日期加减, field 为 Calendar 的字段, 例如 Calendar.YEAR
	 * 
	 * @param date
	 * @param field
	 * @param amount
	 * @return 新的日期对象
	 */
	public static Date add(Date date, int field, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(field, amount);
		return calendar.getTime();
	}

	/**
	 * 取日期的某个字段, 例如 Calendar.YEAR
	 * 
	 * @param date
	 * @param field
	 * @return
	 */
	public static int get(Date date, int field) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(field);
	}

	/**
	 * 按格式取当前时间
	 * 
	 * @param format
	 * @return
	 */
	public static String getCurrentTime(String format) {
		return toString(new Date(), format);
	}

	/**
	 * 开始时间是否晚于结束时间
	 * 
	 * @param format
	 * @param startTime
	 * @param endTime
	 * @return 开始时间晚于结束时间返回 true
	 * @throws ParseException
	 */
	public static boolean isStartTimeFaster(String format, String startTime, String endTime) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.parse(startTime).after(sdf.parse(endTime));
	}
}
