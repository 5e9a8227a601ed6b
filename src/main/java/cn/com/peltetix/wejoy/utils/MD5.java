/*
 * Hashes a string's UTF-8 bytes with MD5 and turns the 16-byte digest into hex text. The two
 * checked exceptions are rethrown unchecked.
 */
package cn.com.peltetix.wejoy.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密
 */
public class MD5 {

	/**
	 * 返回 32 位小写十六进制的 MD5 值 (UTF-8 编码)
	 * 
	 * @param str
	 * @return
	 */
	public static String encode(String str) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] bytes = md.digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// Each byte gives two hex digits, high nibble first. The masks drop the sign bits,
				// so byte -1 gives "ff".
				sb.append(Character.forDigit((b >> 4) & 0xf, 16));
				sb.append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
