package com.payment;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the payment providers behind PayActivity (支付宝, 快钱, 微信支付), billing services
 * that can't be had. A plain stand-in: each payment request is kept in {@link #requests} and
 * answered unpaid, as when the user leaves the provider's page without paying.
 */
public class PayProvider {

	/** payType 1.支付宝 2.快钱 3.微信 (as DataAccessManager.createPayOrder) */
	public static final int ALIPAY = 1, KQ = 2, WECHAT = 3;

	/** The requests sent, "payType:payContent". */
	public static final List<String> requests = new ArrayList<String>();

	/** The provider in use; the app gets this unpaid one. */
	public static PayProvider instance = new PayProvider();

	/** Sends the payment request; true when the provider reports it paid. */
	public boolean pay(Activity activity, int payType, String payContent) {
		requests.add(payType + ":" + payContent);
		return false;
	}
}
