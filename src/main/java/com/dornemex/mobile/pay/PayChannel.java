package com.dornemex.mobile.pay;

/**
 * 支付渠道
 *
 */
public enum PayChannel {

	/**
	 * 支付宝支付
	 */
	ALIPAY,

	/** 微信支付 */
	WECHATPAY;
}
