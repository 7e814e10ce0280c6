/*
 * Handles messages with what 1 by parsing msg.obj's text as the new default multiple and
 * recalculating the amounts; other codes are ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class MultipleHandler2 extends Handler {

	final JczqBqSpfBuyActivity activity;

	MultipleHandler2(JczqBqSpfBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 1:
				// msg.obj's text must be a decimal integer, or Integer.valueOf throws before
				// anything is recalculated.
				activity.defaultMultiple = Integer.valueOf(msg.obj.toString());
				JczqBqSpfBuyActivity.recalculateAmounts(activity);
				break;
			default:
				break;
		}
	}
}
