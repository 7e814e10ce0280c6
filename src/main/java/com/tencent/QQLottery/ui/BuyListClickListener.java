/*
 * Handles the clear-list button on JclqBuyActivity: with matches selected it opens the clear-all
 * dialog, otherwise it shows the jczq_nodataalerm toast.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

final class BuyListClickListener implements View.OnClickListener {
	final JclqBuyActivity activity;

    BuyListClickListener(JclqBuyActivity paramBasketFootballBuy) {
		this.activity = paramBasketFootballBuy;
	}

	public void onClick(View view) {
		// selectedMatches is a shared static list, so this count includes matches picked on the
		// choose screen.
		if (Constants.selectedMatches.size() > 0) {
			JclqBuyActivity.showClearAllDialog(this.activity);
		} else {
			CommonUtil.showToast(this.activity.activity,
					this.activity.activity.getResources().getString(R.string.jczq_nodataalerm));
		}
	}
}
