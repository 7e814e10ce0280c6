/*
 * Dialog button listener that deletes the JclqBuyActivity row whose position was captured when the
 * listener was built.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class RemoveItemDialogListener implements DialogInterface.OnClickListener {
	final JclqBuyActivity activity;
	/**
	 * Fixed at construction, not looked up again at click time.
	 */
	private final int position;

    RemoveItemDialogListener(JclqBuyActivity paramBasketFootballBuy, int paramInt) {
		this.activity = paramBasketFootballBuy;
		this.position = paramInt;
	}

	/**
	 * The button index is ignored, so any button wired to this listener deletes the row.
	 */
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		JclqBuyActivity.deleteItem(this.activity, this.position);
		
	}
}
