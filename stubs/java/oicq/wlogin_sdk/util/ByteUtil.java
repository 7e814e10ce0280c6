package oicq.wlogin_sdk.util;

import java.util.Random;

import android.util.Log;

/**
 * A stand-in for the sign-in SDK's byte helpers (the SDK is served by no registry): big-endian
 * reads and writes of the packet fields, random numbers for the packets' nonces, the clock as the
 * packets carry it, and the SDK's log.
 */
public final class ByteUtil {
	private static final String TAG = "wlogin";
	private static final Random RANDOM = new Random();

	/** The protocol generation this client speaks; 2 and below use the shorter packet layouts. */
	public static int protocolVersion = 2;

	/** The signed byte at index. */
	public static byte readByte(byte[] data, int index) {
		return data[index];
	}

	/** The unsigned 16-bit value at index. */
	public static int readShort(byte[] data, int index) {
		return ((data[index] & 0xFF) << 8) | (data[index + 1] & 0xFF);
	}

	/** The 32-bit value at index. */
	public static int readInt(byte[] data, int index) {
		return (readShort(data, index) << 16) | readShort(data, index + 2);
	}

	/** The 64-bit value at index. */
	public static long readLong(byte[] data, int index) {
		return ((long) readInt(data, index) << 32) | (readInt(data, index + 4) & 0xFFFFFFFFL);
	}

	public static void writeByte(byte[] data, int index, int value) {
		data[index] = (byte) value;
	}

	public static void writeShort(byte[] data, int index, int value) {
		data[index] = (byte) (value >>> 8);
		data[index + 1] = (byte) value;
	}

	public static void writeInt(byte[] data, int index, int value) {
		writeShort(data, index, value >>> 16);
		writeShort(data, index + 2, value);
	}

	public static void writeLong(byte[] data, int index, long value) {
		writeInt(data, index, (int) (value >>> 32));
		writeInt(data, index + 4, (int) value);
	}

	/** A random 32-bit value (packet nonces and keys). */
	public static int randomInt() {
		return RANDOM.nextInt();
	}

	/** A random value that is never negative (digits of a pin are drawn from it). */
	public static int nextRandom() {
		return RANDOM.nextInt(Integer.MAX_VALUE);
	}

	/** The current time in seconds, as the packets carry it. */
	public static int timeStamp() {
		return (int) (System.currentTimeMillis() / 1000L);
	}

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String message, String detail) {
		Log.d(TAG, message + detail);
	}
}
