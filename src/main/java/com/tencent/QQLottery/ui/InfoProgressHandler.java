/*
 * For message code 1, copies activity.progress into the progress bar and hides the bar once it
 * reaches exactly 100. Other message codes are ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class InfoProgressHandler extends Handler {

	final InfoConActivity activity;

	InfoProgressHandler(InfoConActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.progressBar.setProgress(activity.progress);
			if (activity.progress == 100) {
				activity.progressBar.setVisibility(View.GONE);
			}
			break;
		}
	}
}
