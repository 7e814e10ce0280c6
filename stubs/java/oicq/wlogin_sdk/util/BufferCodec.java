package oicq.wlogin_sdk.util;

import android.util.Log;

/**
 * A stand-in for the sign-in SDK's log calls of its request and storage classes (the SDK is
 * served by no registry): messages go to the Android log under the tag "wlogin".
 */
public final class BufferCodec {
	private static final String TAG = "wlogin";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String message, String detail) {
		Log.d(TAG, message + " " + detail);
	}

	public static void logError(String message, String detail) {
		Log.e(TAG, message + " " + detail);
	}

	public static void logTagged(String tag, String detail) {
		Log.w(TAG, tag + " " + detail);
	}
}
