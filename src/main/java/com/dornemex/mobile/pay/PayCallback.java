/*
 * Base for payment result listeners: onStart is an optional hook that does nothing by default,
 * while success and failure must be implemented.
 */
package com.dornemex.mobile.pay;

/**
 * 支付回调
 */
public abstract class PayCallback {

	private static final String	tag	= PayCallback.class.getName();

	/**
	 * 开始支付
	 */
	public void onStart() {

	}
	
	/**
	 * 支付成功
	 */
	public abstract void onSuccess();

	/**
	 * 支付失败
	 * @param errorCode   错误代码
	 * @param msg                错误信息
	 */
	public abstract void onFailure(String errorCode, String msg);
	
}
