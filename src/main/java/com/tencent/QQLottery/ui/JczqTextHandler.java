/*
 * Corrects the multiple field whenever a message arrives: single mode raises it to at least 10,
 * and other modes to at least 1.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

import com.tencent.QQLottery.util.Tools;

final class JczqTextHandler extends Handler {

	final JczqBuyActivity activity;

	JczqTextHandler(final JczqBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		if (activity.singleMode) {
			final String content = activity.multipleView.editText.getText().toString().trim();
			if (Tools.isNotEmpty(content)) {
				// For example, "7" becomes "10" while "12" is kept; empty text also becomes "10".
				if (Integer.parseInt(content) < 10) {
					activity.setMultipleText("10");
				}
			} else {
				activity.setMultipleText("10");
			}
		} else {
			final String content = activity.multipleView.editText.getText().toString().trim();
			// Empty text, "0" or a negative number all reset the field to "1".
			if (!Tools.isNotEmpty(content) || Integer.parseInt(content) <= 0) {
				activity.setMultipleText("1");
			}
		}
		super.handleMessage(msg);
	}
}
