/*
 * Dialog button listener that rebuilds JclqBuyActivity's views through initViews when its button
 * is clicked.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final JclqBuyActivity activity;

    ConfirmDialogListener(JclqBuyActivity paramBasketFootballBuy) {
		this.activity = paramBasketFootballBuy;
	}

	/**
	 * Which button was pressed is ignored.
	 */
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.activity.initViews();
	}
}
