/*
 * Sends one POST per call and turns the reply into a ResponseResult: doHttpRequest snapshots the
 * parameters, picks the timeout and body encoding, attaches stored cookies, writes the body
 * through encodeForm or writeMultipart, saves new cookies, then reads the text and hands it to
 * parseReply. Every failure, from a bad URL to an unreadable reply, goes through failed, so
 * callers get a result object instead of an exception.
 */
package cn.com.peltetix.wejoy.http;

import android.util.Log;

import cn.com.peltetix.wejoy.BuildConfig;
import cn.com.peltetix.wejoy.biz.UrlConfig;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 与服务器的 HTTP 通信.
 * 请求: POST 到 base + path, base 取系统属性 wejoy.server, 没有时用 UrlConfig.WEB_HOST;
 * 参数中有 File 或 InputStream 时用 multipart/form-data, 否则用 x-www-form-urlencoded.
 * 会话 cookie 在整个进程内保存, 之后的每次请求都带上.
 */
public class HttpUtil {
	private static final String TAG = HttpUtil.class.getSimpleName();

	/**
	 * 参数中的这一项是连接超时时间 (毫秒), 不会发送给服务器
	 */
	private static final String PARAMS_CONNECT_TIMEOUT = "PARAMS_CONNECT_TIMEOUT";
	/**
	 * Overridable per request through the PARAMS_CONNECT_TIMEOUT entry; the read timeout below is
	 * fixed.
	 */
	private static final int DEFAULT_CONNECT_TIMEOUT = 15 * 1000;
	private static final int READ_TIMEOUT = 60 * 1000;
	private static final String CHARSET = "UTF-8";
	/**
	 * 网络错误或返回数据有误时的 code
	 */
	private static final int CODE_NETWORK_ERROR = -100;

	/**
	 * 整个进程共用的 cookie
	 */
	private static final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

	/**
	 * 发送请求, 不会返回 null; 网络错误时 issuccess() 为 false, code 为 -100
	 * 
	 * @param path
	 *            例如 "/interfaces/login.do"
	 * @param params
	 * @return
	 */
	public static ResponseResult doHttpRequest(String path, RequestParams params) {
		// The base is read on every call and joined to the trimmed path with no separator added,
		// so the slash must come from one side.
		String base = System.getProperty("wejoy.server", UrlConfig.WEB_HOST);
		String url = base + path.trim();
		if (params == null) {
			params = new RequestParams();
		}
		HttpURLConnection conn = null;
		try {
			List<Map.Entry<String, Object>> entries;
			// RequestParams synchronizes on itself, so copying under the same lock gives a
			// consistent snapshot while other threads put.
			synchronized (params) {
				entries = new ArrayList<Map.Entry<String, Object>>(params.entrySet());
			}
			int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
			boolean multipart = false;
			// One pass finds the timeout and whether any value is a File or InputStream; a value
			// of " 5000 " gives 5000 ms, and a non-numeric one throws and ends as a failed result.
			for (Map.Entry<String, Object> entry : entries) {
				Object value = entry.getValue();
				if (PARAMS_CONNECT_TIMEOUT.equals(entry.getKey())) {
					if (value != null) {
						connectTimeout = Integer.parseInt(String.valueOf(value).trim());
					}
				} else if (value instanceof File || value instanceof InputStream) {
					multipart = true;
				}
			}
			if (BuildConfig.LOG_HTTP_CALLS) {
				Log.d(TAG, "request " + url);
			}

			URI uri = new URI(url);
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			// Redirects are not followed, so a 3xx reply reaches the status check below.
			conn.setInstanceFollowRedirects(false);
			// Cookie headers must be added before getOutputStream, which connects; request
			// properties can't change after that.
			for (Map.Entry<String, List<String>> header : cookieManager.get(uri, conn.getRequestProperties()).entrySet()) {
				for (String value : header.getValue()) {
					conn.addRequestProperty(header.getKey(), value);
				}
			}

			if (multipart) {
				// The UUID adds 32 hex characters, making the boundary unlikely to appear inside
				// uploaded bytes.
				String boundary = "----WejoyBoundary" + UUID.randomUUID().toString().replace("-", "");
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				// Chunked, since stream sizes aren't known in advance.
				conn.setChunkedStreamingMode(8192);
				OutputStream out = conn.getOutputStream();
				try {
					writeMultipart(out, boundary, entries, params);
				} finally {
					out.close();
				}
			} else {
				byte[] body = encodeForm(entries).getBytes(CHARSET);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				try {
					out.write(body);
				} finally {
					out.close();
				}
			}

			int status = conn.getResponseCode();
			// Cookies are saved before the status check, so even a non-200 reply can set them.
			cookieManager.put(uri, conn.getHeaderFields());
			if (status != HttpURLConnection.HTTP_OK) {
				// Any status but 200 fails; a 302, for example, gives a message ending in (HTTP
				// 302).
				return failed("服务器错误 (HTTP " + status + ")");
			}
			String reply = readAll(conn.getInputStream());
			if (BuildConfig.LOG_HTTP_CALLS) {
				Log.d(TAG, "reply " + url + " " + reply);
			}
			return parseReply(reply);
		} catch (Exception e) {
			Log.e(TAG, "request " + url + " failed: " + e);
			// The exception's class and message go into the text shown to users, e.g.
			// SocketTimeoutException followed by its message.
			return failed("网络连接失败, 请检查网络后重试 (" + e.getClass().getSimpleName()
					+ (e.getMessage() == null ? "" : ": " + e.getMessage()) + ")");
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static ResponseResult failed(String msg) {
		// Network errors, bad HTTP status and unreadable replies all share code -100, so only msg
		// tells them apart.
		return new ResponseResult(false, CODE_NETWORK_ERROR, msg, null);
	}

	/**
	 * {"success":true|false,"code":0,"msg":"..","data":..}; data 是字符串时取其原文, 其它转为 JSON 文本
	 */
	private static ResponseResult parseReply(String reply) {
		JSONObject json;
		try {
			// OrderedField keeps the key order of data objects when they are written back to text;
			// a parse error is handled like a null result.
			json = JSON.parseObject(reply, Feature.OrderedField);
		} catch (Exception e) {
			json = null;
		}
		if (json == null) {
			return failed("服务器返回的数据有误");
		}
		// For {"success":true,"code":0,"msg":"ok","data":{"a":1}} text becomes {"a":1}; for data
		// "abc" it is abc without quotes.
		Object data = json.get("data");
		String text;
		if (data == null) {
			text = null;
		} else if (data instanceof String) {
			text = (String) data;
		} else {
			text = JSON.toJSONString(data);
		}
		// A missing success reads as false and a missing code as 0.
		return new ResponseResult(json.getBooleanValue("success"), json.getIntValue("code"), json.getString("msg"), text);
	}

	private static String encodeForm(List<Map.Entry<String, Object>> entries) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> entry : entries) {
			// Nulls and the timeout entry are skipped; pageNo 1 and name "a b" encode as
			// pageNo=1&name=a+b.
			if (entry.getValue() == null || PARAMS_CONNECT_TIMEOUT.equals(entry.getKey())) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(entry.getKey(), CHARSET));
			sb.append('=');
			sb.append(URLEncoder.encode(String.valueOf(entry.getValue()), CHARSET));
		}
		return sb.toString();
	}

	private static void writeMultipart(OutputStream out, String boundary, List<Map.Entry<String, Object>> entries,
			RequestParams params) throws IOException {
		for (Map.Entry<String, Object> entry : entries) {
			String key = entry.getKey();
			Object value = entry.getValue();
			if (value == null || PARAMS_CONNECT_TIMEOUT.equals(key)) {
				continue;
			}
			StringBuilder head = new StringBuilder();
			head.append("--").append(boundary).append("\r\n");
			head.append("Content-Disposition: form-data; name=\"").append(quote(key)).append('"');
			if (value instanceof File || value instanceof InputStream) {
				String fileName;
				if (value instanceof File) {
					fileName = ((File) value).getName();
				} else {
					fileName = params.getFileName(key);
					if (fileName == null) {
						fileName = key;
					}
				}
				head.append("; filename=\"").append(quote(fileName)).append("\"\r\n");
				head.append("Content-Type: application/octet-stream\r\n\r\n");
				out.write(head.toString().getBytes(CHARSET));
				// Every stream is closed after copying, including one the caller supplied, so a
				// RequestParams holding a stream can be sent only once.
				InputStream in = value instanceof File ? new FileInputStream((File) value) : (InputStream) value;
				try {
					copy(in, out);
				} finally {
					in.close();
				}
			} else {
				head.append("\r\n");
				head.append("Content-Type: text/plain; charset=UTF-8\r\n\r\n");
				out.write(head.toString().getBytes(CHARSET));
				out.write(String.valueOf(value).getBytes(CHARSET));
			}
			// Each part ends with CRLF; the closing boundary carries a trailing "--".
			out.write("\r\n".getBytes(CHARSET));
		}
		out.write(("--" + boundary + "--\r\n").getBytes(CHARSET));
	}

	private static String quote(String s) {
		// Keeps names from breaking the header line: a"b becomes a%22b.
		return s.replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A");
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
	}

	private static String readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			copy(in, bos);
			// Decoded as UTF-8 whatever charset the response declares.
			return bos.toString(CHARSET);
		} finally {
			in.close();
		}
	}
}
