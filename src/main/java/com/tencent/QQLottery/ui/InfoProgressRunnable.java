package com.tencent.QQLottery.ui;

import android.os.Message;

/**
 * Sends message 1 to the info page's handler, which redraws the progress bar.
 */
final class InfoProgressRunnable implements Runnable {
	final InfoChromeClient owner;

	InfoProgressRunnable(InfoChromeClient owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Message message = new Message();
		message.what = 1;
		owner.activity.messageHandler.sendMessage(message);
	}
}
