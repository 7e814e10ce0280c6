/*
 * Shows "程序出错啦:" plus the crash message as a long toast from a new thread. It prepares a Looper
 * first because Toast needs one, then loops so the thread keeps running until the process exits.
 */
package com.tencent.QQLottery.util;

import android.os.Looper;
import android.widget.Toast;

final class CrashToastThread extends Thread {
	final CrashHandler crashHandler ;
	private final String message;
	CrashToastThread(CrashHandler crashHandler ,String message) {
		this.crashHandler = crashHandler ;
		this.message = message;
	}

	@Override
	public final void run() {
		Looper.prepare();
		Toast.makeText(crashHandler.context,"程序出错啦:" + message, Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
