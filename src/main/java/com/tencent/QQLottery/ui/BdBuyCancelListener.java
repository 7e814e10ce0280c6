/*
 * Cancels the popup: pendingSubmit is cleared before dismiss, because that is the flag
 * BdBuyDismissListener reads to restore the saved checks; bets and balance are then recomputed.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class BdBuyCancelListener implements View.OnClickListener {

	final BdBuyActivity activity;

	BdBuyCancelListener(BdBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.pendingSubmit = false;
		activity.popupWindow.dismiss();
		activity.calculateBets();
		activity.updateBalanceView();
	}
}
