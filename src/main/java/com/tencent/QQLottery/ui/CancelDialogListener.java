/*
 * Dialog button listener for JclqBuyActivity whose onClick does nothing, so the click has only the
 * dialog's own effect.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final JclqBuyActivity activity;

    CancelDialogListener(JclqBuyActivity paramBasketFootballBuy) {
		this.activity = paramBasketFootballBuy;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
