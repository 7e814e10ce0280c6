/*
 * Converts between bytes and the 64-symbol text form held in alphabet. encode packs each 3 input
 * bytes into 4 table symbols, pads the tail with byte 61 and inserts a line break (byte 10) as
 * output grows, then returns a String in the caller's charset. decode strips trailing whitespace
 * and pad bytes, maps each symbol back to 6 bits with range arithmetic rather than the table, and
 * rebuilds 3 bytes from every 4 symbols.
 */
package com.tencent.xinge.crypto;

import java.io.UnsupportedEncodingException;

public final class Base64 {
	
	// Base64 Alphabet(Base64索引表)
	private final static byte[] alphabet = { 65, 66, 67, 68, 69, 70, 71, 72,
			73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89,
			90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109,
			110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122,
			48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47 };

	public static String encode(byte[] indata, String charsetName)
			throws UnsupportedEncodingException {
		
		byte[] outdata;
		int splitLinesAt = 76;
		int i0 = 0;
		int i1 = 0;
		int i2 = 0;
		int outpos = 0;
		// ip is the length of the whole-triple prefix; for example, 10 input bytes give ip 9,
		// leaving one byte for the tail switch.
		final int ip = indata.length - indata.length % 3;
		int linepos = 0;
		// Sized for 4 symbols per 3 bytes, one break per 76 symbols, and 3 extra slots that absorb
		// rounding and the padded tail group.
		outdata = new byte[(indata.length * 4 / 3 + indata.length * 4 / 3 / 76 + 3)];
		int i = 0;
		//24bits==>4X6BITS
		while (i < ip) {
			i0 = indata[i + 0] & 0xff;
			i1 = indata[i + 1] & 0xff;
			i2 = indata[i + 2] & 0xff;

			// Each index is 6 bits: the top 6 of i0, then the low 2 of i0 with the top 4 of i1,
			// then the low 4 of i1 with the top 2 of i2, then the low 6 of i2.
			outdata[(outpos++)] = alphabet[(i0 >> 2)];
			outdata[(outpos++)] = alphabet[((i0 & 0x3) << 4 | i1 >> 4)];
			outdata[(outpos++)] = alphabet[((i1 & 0xf) << 2 | i2 >> 6)];
			outdata[(outpos++)] = alphabet[(i2 & 0x3f)];
			i += 3;
			// 每76个字符，增加一次换行
			if ((outpos - linepos) % splitLinesAt == 0 && outpos != 0) {
				outdata[(outpos++)] = 10;
				linepos++;
			}
		}

		switch (indata.length % 3) {
		case 0:
			break;
		// One leftover byte yields two symbols, its missing bits filled with zeros, followed by
		// two pad bytes.
		case 1:
			i0 = indata[i] & 0xff;
			i1 = 0 & 0xff;
			outdata[(outpos++)] = alphabet[(i0 >> 2)];
			outdata[(outpos++)] = alphabet[((i0 & 0x3) << 4 | i1 >> 4)];
			outdata[(outpos++)] = 61;
			outdata[(outpos++)] = 61;
			break;
		// Two leftover bytes yield three symbols and one pad byte; i2 is zero, so only the low 4
		// bits of i1 reach the third symbol.
		case 2:
			i0 = indata[i] & 0xff;
			i1 = indata[(i + 1)] & 0xff;
			i2 = 0;
			outdata[(outpos++)] = alphabet[(i0 >> 2)];
			outdata[(outpos++)] = alphabet[((i0 & 0x3) << 4 | i1 >> 4)];
			outdata[(outpos++)] = alphabet[((i1 & 0xf) << 2 | i2 >> 6)];
			outdata[(outpos++)] = 61;
			break;
		}
		// Only the first outpos bytes are used; the unused capacity is dropped.
		return new String(outdata, 0, outpos, charsetName);
	}

	public static byte[] decode(byte[] inData) {
		
		int iter = inData.length;
		// Upper bound: every 4 input bytes give at most 3, with whitespace and pad bytes counted
		// too.
		int maxOutLength = iter / 4 * 3;
		
		// Inputs shorter than 4 bytes return an empty array.
		if (maxOutLength == 0) {
			return new byte[0];
		}

		//最长
		byte[] decodeData = new byte[maxOutLength];
		int z = 0;

		// 去掉末尾的空白和'='，并统计'='的个数
		while (true) {
			// Walks back from the end, dropping whitespace bytes and counting pad bytes in z,
			// until any other byte is met.
			byte last = inData[(iter - 1)];
			if ((last == 10) || (last == 13) || (last == 32) || (last == 9)) {
				iter--;
				continue;
			}
			if (last != 61) {
				break;
			}
			z++;
			iter--;
		}

		int intHoldData = 0;
		int intRemainLength = 0;
		int intOutputLen = 0;

		for (int aIter = 0; aIter < iter; aIter++) {
			int ch = inData[aIter];
			//空格等忽略
			if ((ch == 10) || (ch == 13) || (ch == 32) || (ch == 9)) {
				continue;
			}
			
			// Maps 65..90 to 0..25, 97..122 to 26..51, 48..57 to 52..61, 43 to 62 and 47 to 63;
			// any other byte makes the whole decode return null.
			if ((ch >= 65) && (ch <= 90)) {
				ch -= 65;
			} else if ((ch >= 97) && (ch <= 122)) {
				ch -= 71;
			} else if ((ch >= 48) && (ch <= 57)) {
				ch += 4;
			} else if (ch == 43) {
				ch = 62;
			} else if (ch == 47) {
				ch = 63;
			} else {
				return null;
			}

			// Accumulates 6 bits per symbol; after every fourth symbol the low 24 bits hold three
			// output bytes.
			intHoldData = (intHoldData << 6) | (byte) ch;
			// 每4个字符转换为3个字节
			if (intRemainLength % 4 == 3) {
				decodeData[(intOutputLen++)] = ((byte) ((intHoldData & 0xFF0000) >> 16));
				decodeData[(intOutputLen++)] = ((byte) ((intHoldData & 0xFF00) >> 8));
				decodeData[(intOutputLen++)] = ((byte) (intHoldData & 0xFF));
			}
			intRemainLength++;
		}

		// A partial group remains when pad bytes were stripped. Shifting by 6 bits per pad aligns
		// it as a full group; one pad then keeps two bytes, and two pads keep one.
		if (z > 0) {
			intHoldData <<= 6 * z;
			decodeData[(intOutputLen++)] = ((byte) ((intHoldData & 0xFF0000) >> 16));

			if (z == 1)
				decodeData[(intOutputLen++)] = ((byte) ((intHoldData & 0xFF00) >> 8));
		}
		// A trimmed copy holding only the bytes actually produced.
		byte[] result = new byte[intOutputLen];
		System.arraycopy(decodeData, 0, result, 0, intOutputLen);

		return result;
	}
}
