/*
 * Applies a new bet multiple: for what == 1 it parses msg.obj as an integer into defaultMultiple
 * and recomputes amounts; other messages are ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class MultipleUpdateHandler extends Handler {
	final JclqBuyActivity activity;

	MultipleUpdateHandler(JclqBuyActivity a) {
		super();
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.activity.defaultMultiple = Integer.valueOf(msg.obj.toString());
			JclqBuyActivity.updateAmounts(this.activity);
			break;
		}
	}
}
