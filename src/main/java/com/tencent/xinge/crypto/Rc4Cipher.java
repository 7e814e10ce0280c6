/*
 * Applies RC4 with a key held per instance: crypt builds the 256-entry state from the key and XORs
 * the data with the generated keystream. Encrypt and decrypt are therefore the same operation, and
 * a second pass with the same key restores the input.
 */
package com.tencent.xinge.crypto;

public final class Rc4Cipher {
	/**
	 * Both constructors take key bytes in the platform default charset.
	 */
	byte[] key = "DEFAULT_RC4_KEY_PLACEHOLDER".getBytes();

	public Rc4Cipher() {
	}
	
	public Rc4Cipher(String key) {
		this.key = key.getBytes();
	}

	private static byte[] crypt(byte[] data, byte[] k)
	{
		//RC4算法需要256大小的状态表
		int[] sbox = new int[256];
		int[] kbox = new int[256];
		int dataLen = data.length;
		int keyLen = k.length;
		int i=0,j=0,t;
		int swap;
	 
		// Keys outside 1..256 bytes throw, so an empty key string fails on first use.
		if (keyLen <= 0 || keyLen > 256)
			throw new IllegalArgumentException("key must be between 1 and 256 bytes");
	 
		for (i=0; i < 256; i++)
		{
			sbox[i] = i;
			
			//keylen下是防止取值时候越界[0-keyLen-1]
			kbox[i] = k[i % keyLen];
		}
	 
		//S[]初始化
		for (i=0; i < 256; i++)
		{
			//swap sbox[i]&sbox[j]
			j = (j + sbox[i] + kbox[i]) & 0xff;
			swap = sbox[i];
			sbox[i] = sbox[j];
			sbox[j] = swap;
		}
	 
		byte[] output = new byte[dataLen];
		for (t=0, i=0, j=0; t < dataLen; t++)
		{
			i = (i + 1) & 0xff;
			
			j = (j + sbox[i]) & 0xff;
			swap = sbox[i];
			sbox[i] = sbox[j];
			sbox[j] = swap;
	 
			int key = sbox[(sbox[i] + sbox[j]) & 0xff];
	 
			output[t] = (byte)(data[t] ^ key);
		}
	 
		return output;
	}
	
	public final byte[] encrypt(byte secret[]) {
		return crypt(secret, this.key);
	}

	public final byte[] decrypt(byte[] secret) {
		return crypt(secret, this.key);
	}
}
