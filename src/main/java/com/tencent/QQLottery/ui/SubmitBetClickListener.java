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
		// betCount must be recalculated first, as the checks below read it.
		activity.calculateBetCount();
		if (activity.isSelectionValid()) {
			if (activity.betCount > 0) {
				if (activity.betMultiple <= 0) {
					activity.multipleInput.editText.requestFocus();
					activity.multipleInput.editText.setError("请至少投注一倍");
				} else if (!AppConstants.userId.equals("")) {
					if (activity.accountInfo.balanceLoaded && activity.accountInfo.balance < activity.betAmount) {
						LotteryUtils.showRechargeDialog(activity.activity, activity.betAmount);
					} else {
						activity.onBuyStart();
					}
				} else {
					if (!activity.checkLogin(activity.activity)) {
						Tools.showMessageByCode(activity.activity, 11);
					}
				}
			} else {
				// With no bet, the toast depends on whether maxMatchCount matches are already
				// selected.
				if (AppConstants.selectedMatchList.size() >= AppConstants.maxMatchCount) {
					Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_guoguanalarm));
				} else {
					Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_crcalarm));
				}
			}
		}
	}
}
