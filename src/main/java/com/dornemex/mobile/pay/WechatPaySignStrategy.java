/*
 * Final serializable class whose only member is a private tag name.
 */
package com.dornemex.mobile.pay;

import java.io.Serializable;

public final class WechatPaySignStrategy implements Serializable {

	private static final String	tag			= WechatPaySignStrategy.class.getName();

}
