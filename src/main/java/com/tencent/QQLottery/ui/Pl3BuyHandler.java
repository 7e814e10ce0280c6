/*
 * Main-thread handler that sets a Pl3BuyActivity's multiple count (what 1) or issue count (what 2)
 * and recalculates the amount.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class Pl3BuyHandler extends Handler {

	final Pl3BuyActivity activity;

	Pl3BuyHandler(Pl3BuyActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// msg.obj is parsed from its string form; for example, obj "5" with what 1 sets
			// multipleCount to 5.
			activity.multipleCount = Integer.valueOf(msg.obj.toString());
			activity.refreshAmount();
			break;
		case 2:
			activity.issueCount = Integer.valueOf(msg.obj.toString());
			activity.refreshAmount();
			break;
		default:
			break;
		}
	}
}
