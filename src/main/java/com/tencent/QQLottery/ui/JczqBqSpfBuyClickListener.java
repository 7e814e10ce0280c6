package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

/**
 * Buy button of the half/full-time page: the checks run in the order agreement, bet count, a
 * multiple of at least 1, login, then balance, and only then is the bet sent.
 */
final class JczqBqSpfBuyClickListener implements View.OnClickListener {

	final JczqBqSpfBuyActivity activity;

	JczqBqSpfBuyClickListener(JczqBqSpfBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.reportBuy();
		if (!activity.checkAgreement()) {
			return;
		}
		if (activity.multiplier <= 0) {
			// No bet yet: enough matches means no pass type is checked, otherwise too few matches.
			if (AppConstants.listAp.size() >= AppConstants.numberAk) {
				Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_guoguanalarm));
			} else {
				Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_crcalarm));
			}
		} else if (activity.defaultMultiple <= 0) {
			activity.multipleView.amountEdit.requestFocus();
			activity.multipleView.amountEdit.setError("请至少投注一倍");
		} else if (AppConstants.userId.equals("")) {
			if (!activity.autoLogin(activity.activity)) {
				Tools.startLoginForResult(activity.activity, 11);
			}
		} else if (activity.balanceView.balanceLoaded && activity.balanceView.balance < activity.baseCount) {
			LotteryUtils.showRechargeDialog(activity.activity, activity.baseCount);
		} else {
			activity.onBuyStart();
		}
	}
}
