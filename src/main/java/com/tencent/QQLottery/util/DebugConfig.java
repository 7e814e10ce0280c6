/*
 * Global switch read by AppData.onCreate; when true, CrashHandler is installed. Off by default.
 */
package com.tencent.QQLottery.util;

public final class DebugConfig {
	public static boolean debugEnabled = false;
}
