/*
 * Holds one server reply: status, code, message, the data as text, and an obj slot that callers
 * may replace with a parsed value.
 */
package cn.com.peltetix.wejoy.http;

/**
 * 服务器的返回结果: {"success":..,"code":..,"msg":..,"data":..}
 */
public class ResponseResult {
	private boolean success;
	private int code;
	private String msg;
	/**
	 * data 的 JSON 文本, data 是字符串时为其原文
	 */
	private String text;
	/**
	 * 默认与 text 相同, 调用方解析后用 setObj 替换
	 */
	private Object obj;

	public ResponseResult(boolean success, int code, String msg, String text) {
		this.success = success;
		this.code = code;
		this.msg = msg;
		this.text = text;
		// Before setObj, getObj returns that String or null.
		this.obj = text;
	}

	public boolean issuccess() {
		return success;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public String getText() {
		return text;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}
}
