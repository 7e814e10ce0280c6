/*
 * Receives input changes as messages: what 1 sets the multiple and what 2 the issue count, and
 * each is followed by refreshTotals.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 倍数（消息1）与追号期数（消息2）输入变化后更新金额
 */
final class Dlc11x5BuyHandler extends Handler {
	final Dlc11x5BuyActivity activity;

	Dlc11x5BuyHandler(Dlc11x5BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// obj is parsed from its text, so non-numeric text throws NumberFormatException.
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
