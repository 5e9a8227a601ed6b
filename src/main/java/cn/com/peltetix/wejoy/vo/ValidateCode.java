/*
 * Stores a verification code as a String, so leading zeros, as in 0123, are kept.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 验证码
 */
public class ValidateCode {

	private String rand;// 验证码

	public String getRand() {
		return rand;
	}

	public void setRand(String rand) {
		this.rand = rand;
	}
}
