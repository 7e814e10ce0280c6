/*
 * Dialog click listener tied to a BdBuyActivity; its onClick ignores the dialog and the button
 * position and does nothing.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class BdBuyDialogListener implements DialogInterface.OnClickListener {

	final BdBuyActivity activity;

	BdBuyDialogListener(BdBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int position) {

	}
}
