package com.tencent.xinge.common;

import android.util.Log;

/**
 * A stand-in for the push SDK's log (the SDK is served by no registry): writes to the Android log
 * under the tag "xinge".
 */
public final class Logger {
	private static final String TAG = "xinge";

	public static boolean isDebugEnabled() {
		return Log.isLoggable(TAG, Log.DEBUG);
	}

	public static void info(String message) {
		Log.i(TAG, message);
	}

	public static void warn(String message) {
		Log.w(TAG, message);
	}

	public static void exception(Throwable e) {
		Log.e(TAG, e.toString(), e);
	}
}
