package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Applies values sent by message to the buy page. A what of 1 sets multipleCount and a what of 2
 * sets issueCount, both parsed from the text of msg.obj, and then the totals are refreshed.
 */
final class SyydjBuyHandler extends Handler {
	final SyydjBuyActivity activity;

	SyydjBuyHandler(SyydjBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// msg.obj must be non-null and its text an integer, or parsing throws.
			activity.multipleCount = Integer.valueOf(msg.obj.toString());
			activity.refreshTotals();
			break;
		case 2:
			activity.issueCount = Integer.valueOf(msg.obj.toString());
			activity.refreshTotals();
			break;
		default:
			break;
		}
	}
}
