package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

/**
 * Confirming the clear dialog of the mixed-pass buy page empties the selection and refreshes the
 * page through refreshAll().
 */
final class DeleteAllConfirmListener implements DialogInterface.OnClickListener {
	final JczqHhBuyActivity activity;

	DeleteAllConfirmListener(JczqHhBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.refreshAll();
	}
}
