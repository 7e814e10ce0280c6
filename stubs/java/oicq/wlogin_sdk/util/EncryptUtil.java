package oicq.wlogin_sdk.util;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A stand-in for the sign-in SDK's packet cipher (the SDK is served by no registry): the first
 * length bytes of data encrypted with a 16-byte key (AES here), padded to whole blocks.
 */
public final class EncryptUtil {

	public static byte[] encrypt(byte[] data, int length, byte[] key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"));
			return cipher.doFinal(data, 0, length);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
