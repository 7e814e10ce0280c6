package com.tencent.QQLottery.util;

import java.security.MessageDigest;

/**
 * Makes the seckey header that signs each request to the lottery server.
 */
public final class SignUtil {

	/**
	 * MD5 of the UTF-8 bytes of text, as 32 lower-case hex digits.
	 */
	public static String sign(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < digest.length; i++) {
				builder.append(Integer.toHexString((digest[i] & 0xff) | 0x100).substring(1));
			}
			return builder.toString();
		} catch (Exception e) {
			// MD5 and UTF-8 are present on every platform.
			throw new IllegalStateException(e);
		}
	}
}
