/*
 * Handles the submit tap: it recalculates the bet, then checks the agreement, the multiple, the
 * login and the balance in that order, and only when all pass calls onBuyStart.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

final class SubmitBetClickListener implements View.OnClickListener {

	final JclqHhBuyActivity activity;

	SubmitBetClickListener(JclqHhBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Runs before every check below, which then read multiplier, defaultMultiple and baseCount
		// from the activity.
		activity.calculateBet();
		if (activity.checkAgreement()) {
			if (activity.multiplier > 0) {
				if (activity.defaultMultiple <= 0) {
					activity.multipleView.amountEdit.requestFocus();
					activity.multipleView.amountEdit.setError("请至少投注一倍");
				} else if (!AppConstants.userId.equals("")) {
					// The recharge dialog appears only when the balance has loaded and is below
					// baseCount; an unloaded balance lets the purchase start.
					if (activity.balanceView.balanceLoaded && activity.balanceView.balance < activity.baseCount) {
						LotteryUtils.showRechargeDialog(activity.activity, activity.baseCount);
					} else {
						activity.onBuyStart();
					}
				} else {
					// With no user ID, autoLogin is tried first, and the login screen opens with
					// request code 11 only when it returns false.
					if (!activity.autoLogin(activity.activity)) {
						Tools.startLoginForResult(activity.activity, 11);
					}
				}
			} else {
				// With multiplier at zero or below, the toast depends on whether the selected
				// match count has reached numberAk.
				if (AppConstants.listAq.size() >= AppConstants.numberAk) {
					Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_guoguanalarm));
				} else {
					Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_crcalarm));
				}
			}
		}
	}
}
