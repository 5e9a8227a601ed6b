package cn.com.peltetix.wejoy.vo;

/**
 * 支付请求内容(preparePayOrder). No screen reads its members yet.
 */
public class PreOrder {
}
