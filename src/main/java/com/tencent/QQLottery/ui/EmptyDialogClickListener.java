/*
 * Dialog button handler whose click action is empty; it only keeps the ApkUpdater it was built
 * with.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	final ApkUpdater owner;

	EmptyDialogClickListener(ApkUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Do nothing.
	}
}
