/*
 * Cancel button handler for the clear-all dialog; clicking it runs nothing, so the selected
 * matches stay as they are.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class CancelClearListener implements DialogInterface.OnClickListener {

	final JczqBqSpfBuyActivity activity;

	CancelClearListener(final JczqBqSpfBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
