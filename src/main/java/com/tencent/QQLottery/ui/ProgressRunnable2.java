/*
 * Worker-thread runnable that posts message 1 to OuGuanInfoActivity's handler, which updates the
 * progress bar on the main thread, then sleeps for one second.
 */
package com.tencent.QQLottery.ui;

import android.os.Message;

final class ProgressRunnable2 implements Runnable {

	final InfoWebChromeClient owner;

	ProgressRunnable2(InfoWebChromeClient progresschromeclient) {
		this.owner = progresschromeclient;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		msg.what = 1;
		owner.activity.handler.sendMessage(msg);
		try {
			Thread.sleep(1000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
