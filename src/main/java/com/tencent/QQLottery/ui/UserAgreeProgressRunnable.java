package com.tencent.QQLottery.ui;

import android.os.Message;

/**
 * Runs on its own thread and posts one what-1 message to the activity's handler, so the bar is
 * updated on the handler's thread. It then sleeps for one second.
 */
final class UserAgreeProgressRunnable implements Runnable {
	final UserAgreeWebChromeClient owner;

	UserAgreeProgressRunnable(UserAgreeWebChromeClient owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		msg.what = 1;
		owner.activity.handler.sendMessage(msg);
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
