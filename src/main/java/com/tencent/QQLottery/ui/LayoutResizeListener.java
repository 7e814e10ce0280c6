/*
 * On each view action, posts an empty Message to the activity's resultHandler, so the multiple
 * check runs from the message queue after this callback returns.
 */
package com.tencent.QQLottery.ui;

import android.os.Message;

import com.tencent.QQLottery.view.ViewActionCallback;

final class LayoutResizeListener implements ViewActionCallback {

	final JczqBqSpfBuyActivity activity;

	LayoutResizeListener(final JczqBqSpfBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onViewAction() {
		final Message msg = new Message();
		activity.resultHandler.sendMessage(msg);
	}
}
