/*
 * Dialog button listener for JclqBuyActivity whose onClick does nothing, leaving the click with
 * only the dialog's own effect.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final JclqBuyActivity activity;

    DismissDialogListener(JclqBuyActivity paramBasketFootballBuy) {
		this.activity = paramBasketFootballBuy;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
