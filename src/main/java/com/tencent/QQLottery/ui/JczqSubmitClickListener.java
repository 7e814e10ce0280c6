/*
 * Handles a buy tap by preparing and checking the bet. Depending on bet count, multiple, login
 * state and balance, it then marks the multiple field, offers a recharge, starts the buy, starts
 * login or shows a toast.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

/**
 * 确定购买响应函数
 */
final class JczqSubmitClickListener implements View.OnClickListener {

	final JczqBuyActivity activity;

	JczqSubmitClickListener(JczqBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Runs on every tap, before the validity check and even when that check fails.
		activity.prepareBet();
		if (activity.isBetValid()) {
			if (activity.betCount > 0) {
				if (activity.multiple <= 0) {
					activity.multipleView.editText.requestFocus();
					activity.multipleView.editText.setError("请至少投注一倍");
				} else if (!AppConstants.userId.equals("")) {
					// The balance is compared only when balanceView.enabled is set; for example,
					// with balance 10 and totalAmount 20 the recharge dialog opens for 20 instead
					// of buying.
					if (activity.balanceView.enabled && activity.balanceView.balance < activity.totalAmount) {
						LotteryUtils.showRechargeDialog(activity.activity, activity.totalAmount);
					} else {
						activity.onBuyStart();
					}
				} else if (!activity.isLoggedIn(activity.activity)) {
					Tools.startLoginForResult(activity.activity, 11);
				}
			} else if (AppConstants.listAp.size() >= AppConstants.minJczqSelectedMatches) {
				Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_guoguanalarm));
			} else {
				Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_crc_dg_alarm));
			}
		}
	}
}
