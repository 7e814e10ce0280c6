package oicq.wlogin_sdk.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A stand-in for the sign-in SDK's digest helper (the SDK is served by no registry): the 16-byte
 * MD5 digest that the packets use as a key.
 */
public final class DigestUtil {

	public static byte[] digest(byte[] data) {
		try {
			return MessageDigest.getInstance("MD5").digest(data);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
