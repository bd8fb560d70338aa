package com.dornemex.mobile.pay;

/**
 * AppConfig
 */
public class AppConfig {
	
	// 商户号，填写商户对应参数
	public static String	partnerId	= "YOUR_PARTNER_ID";
	
	// 商户密钥，填写对应参数
	public static String	partnerKey	= "YOUR_PARTNER_KEY";

	// APP_ID 替换为你的应用从官方网站申请到的合法appId
	public static String	appId		= "YOUR_WECHAT_APP_ID";
	
}
