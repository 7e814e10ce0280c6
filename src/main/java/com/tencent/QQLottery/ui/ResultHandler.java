/*
 * Resets the multiple field to "1" on any message if it is empty or not positive, then hands the
 * message to the base Handler.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

import com.tencent.QQLottery.util.Tools;

final class ResultHandler extends Handler {

	final JczqBqSpfBuyActivity activity;

	ResultHandler(JczqBqSpfBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		String content = activity.multipleView.amountEdit.getText().toString().trim();
		// For example, "" or "0" becomes "1", while "3" is left unchanged.
		if (!Tools.isNotEmpty(content) || Integer.parseInt(content) <= 0) {
			JczqBqSpfBuyActivity.updateMultipleText(activity, "1");
		}
		super.handleMessage(msg);
	}
}
