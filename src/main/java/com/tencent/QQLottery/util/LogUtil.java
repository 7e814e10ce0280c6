package com.tencent.QQLottery.util;

import android.util.Log;

/**
 * Debug log lines built from a format and its arguments.
 */
public final class LogUtil {

	public static void log(String tag, String format, Object... args) {
		Log.d(tag, String.format(format, args));
	}
}
