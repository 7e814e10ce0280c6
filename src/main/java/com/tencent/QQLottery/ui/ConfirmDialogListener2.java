/*
 * Dialog button listener that ignores which button was pressed and passes its owner to
 * ConfirmDialogOwner.access$1500.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class ConfirmDialogListener2 implements DialogInterface.OnClickListener {
	final ConfirmDialogOwner owner;

	ConfirmDialogListener2(ConfirmDialogOwner owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		ConfirmDialogOwner.access$1500(owner);
	}
}
