package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

final class BalanceClickListener implements View.OnClickListener {

	final JczqBfBuyActivity activity;

	BalanceClickListener(JczqBfBuyActivity activity) {
		this.activity = activity;
	}

	/**
	 * The buy is reported on every click; nothing else runs unless the agreement box is checked.
	 */
	@Override
	public final void onClick(View v) {
		activity.reportBuy();
		if (activity.checkAgreement()) {
			if (activity.multiplier > 0) {
				// A multiple of zero or less stops the purchase and puts an error on the multiple
				// field.
				if (activity.defaultMultiple <= 0) {
					activity.multipleView.amountEdit.requestFocus();
					activity.multipleView.amountEdit.setError("请至少投注一倍");
				} else if (!AppConstants.userId.equals("")) {
					// When the balance is loaded and below the bet amount, the
					// recharge dialog opens instead of buying.
					if (activity.balanceView.balanceLoaded && activity.balanceView.balance < activity.baseCount) {
						LotteryUtils.showRechargeDialog(activity.activity, activity.baseCount);
					} else {
						activity.onBuyStart();
					}
				} else if (!activity.autoLogin(activity.activity)) {
					Tools.startLoginForResult(activity.activity, 11);
				}
			} else if (AppConstants.listAp.size() >= AppConstants.numberAk) {
				Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_guoguanalarm));
			} else {
				Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_crcalarm));
			}
		}
	}
}
