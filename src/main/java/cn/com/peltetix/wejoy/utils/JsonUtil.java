package cn.com.peltetix.wejoy.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

/**
 * JSON 解析工具类 (fastjson)
 */
public class JsonUtil {

	/**
	 * 解析为指定类型的对象, text 为 null 或空时返回 null
	 */
	public static <T> T parseObject(String text, Class<T> clazz) {
		return JSON.parseObject(text, clazz);
	}

	/**
	 * 解析为泛型对象, 例如 PageUtil&lt;InviteList&gt;
	 */
	public static <T> T parseObject(String text, TypeReference<T> type) {
		return JSON.parseObject(text, type);
	}

	/**
	 * 解析 JSON 数组
	 */
	public static <T> List<T> parseList(String text, Class<T> clazz) {
		return JSON.parseArray(text, clazz);
	}

	/**
	 * 解析 JSON 对象为 key-value, 值都转为字符串
	 */
	public static Map<String, String> parseMapKey(String text) {
		return JSON.parseObject(text, new TypeReference<Map<String, String>>() {
		});
	}

	/**
	 * 对象转 JSON 字符串
	 */
	public static String toJSONString(Object object) {
		return JSON.toJSONString(object);
	}
}
