/*
 * Handles the buy button. reportBuy runs first, then the agreement check. With a positive
 * multiplier, the multiple, login and balance checks come next and lead to onBuyStart. Otherwise
 * one of two toasts explains why the bet cannot be placed.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

final class BdBuySubmitListener implements View.OnClickListener {
	final BdBuyActivity activity;

	BdBuySubmitListener(BdBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.reportBuy();

		if (!activity.checkAgreement())
			return;

		if (activity.multiplier > 0) {
			// A non-positive defaultMultiple puts an error on the multiple field and focuses it
			// instead of buying.
			if (activity.defaultMultiple <= 0) {
				activity.multipleView2.editText.requestFocus();
				activity.multipleView2.editText
						.setError("请至少投注一倍");
			} else if (!AppConstants.userId.equals("")) {
				// The balance is only compared once balanceView has loaded it. Otherwise the buy
				// starts without a balance check.
				if (activity.balanceView.balanceLoaded
						&& activity.balanceView.balance < activity.baseCount)
					LotteryUtils.showRechargeDialog(
							activity.activity,
							activity.baseCount);
				else
					activity.onBuyStart();
			} else {
				// With an empty userId, autoLogin is tried first. Only if it returns false is the
				// login screen started, with request code 11.
				if (!activity.autoLogin(activity.activity))
					Tools.startLoginForResult(activity.activity, 11);
			}
		} else if (AppConstants.listAr.size() >= AppConstants.numberAe) {
			// Shown when listAr holds at least numberAe entries; fewer entries get the other toast
			// below.
			Tools.showToast(
					activity.activity,
					activity.activity.getResources()
							.getString(R.string.jczq_guoguanalarm));
		} else {
			Tools.showToast(
					activity.activity,
					activity.activity.getResources()
							.getString(R.string.jczq_crc_dg_alarm));
		}
	}
}
