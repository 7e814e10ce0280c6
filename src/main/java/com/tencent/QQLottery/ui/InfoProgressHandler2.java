/*
 * Main-thread handler for OuGuanInfoActivity's load bar. On message 1, posted by
 * ProgressRunnable2, it copies loadProgress into progressBar and hides the bar once progress
 * reaches 100.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class InfoProgressHandler2 extends Handler {

	final OuGuanInfoActivity activity;

	InfoProgressHandler2(OuGuanInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 1) {
			this.activity.progressBar.setProgress(this.activity.loadProgress);
			if (this.activity.loadProgress == 100) {
				this.activity.progressBar.setVisibility(8);
			}
		}
	}
}
