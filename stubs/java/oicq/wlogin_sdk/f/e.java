package oicq.wlogin_sdk.f;

import android.util.Log;

/**
 * A stand-in for the sign-in SDK's log (the SDK is served by no registry): lines go to the
 * Android log under the tag "wlogin", and result codes get their text here.
 */
public final class e {
	private static final String TAG = "wlogin";

	/** Logs a line. */
	public static void c(String text) {
		Log.i(TAG, text);
	}

	/** Logs a line under a subject, such as ("exception", stack trace). */
	public static void b(String subject, String text) {
		Log.i(TAG, subject + ": " + text);
	}

	/** The text of a sign-in result code. */
	public static String b(int result) {
		switch (result) {
		case 0:
			return "\u767b\u5f55\u6210\u529f";
		case 1:
			return "\u5e10\u53f7\u6216\u5bc6\u7801\u9519\u8bef";
		case 2:
			return "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801";
		case -1:
			return "\u7f51\u7edc\u4e0d\u901a\u7545\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5";
		default:
			return "\u767b\u5f55\u5931\u8d25 " + result;
		}
	}
}
