/*
 * Confirms the popup: pendingSubmit is set before dismiss so BdBuyDismissListener keeps the
 * current checks, then the title text is refreshed.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class BdBuyConfirmListener implements View.OnClickListener {
	final BdBuyActivity activity;

	BdBuyConfirmListener(BdBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.pendingSubmit = true;
		activity.popupWindow.dismiss();
		activity.updateTitleText();
	}
}
