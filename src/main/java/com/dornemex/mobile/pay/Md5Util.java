/*
 * Computes an MD5 digest and spells it as 32 lowercase hex characters.
 */
package com.dornemex.mobile.pay;

import java.security.MessageDigest;

public class Md5Util {

	private static final String	tag	= Md5Util.class.getName();

	private Md5Util() {

	}

	// 计算字节数组的MD5，并转换为16进制字符串的形式
	public final static String md5Hex(byte[] src) {
		// 用来将字节转换成 16 进制表示的字符
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f', };
		String s = null;
		try {
			// MD5 的计算结果是一个128位长整数，用字节表示就是16个字节
			MessageDigest mDigest = MessageDigest.getInstance("MD5");
			mDigest.update(src);
			byte tmp[] = mDigest.digest();
			char str[] = new char[16 * 2];// 每个字节用 16 进制表示的话，使用两个字符，所以表示成 16
											// 进制需要 32 个字符
			int k = 0;// 表示转换结果中对应的字符位置
			// Each of the 16 bytes gives two characters, high nibble first: byte 0xA7 (-89) gives
			// 'a' then '7', with & 0xf dropping the sign bits of the widened byte.
			for (int i = 0; i < 16; i++) {
				byte byte0 = tmp[i];
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			s = new String(str);
		} catch (Exception ex) {

		}

		// If any step throws, s is still null and null is returned.
		return s;
	}
}
