/*
 * Cancel button handler for the delete-row dialog; clicking it runs nothing, so the long-pressed
 * match stays in the list.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {

	final JczqBqSpfBuyActivity activity;

	CancelDeleteListener(final JczqBqSpfBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
