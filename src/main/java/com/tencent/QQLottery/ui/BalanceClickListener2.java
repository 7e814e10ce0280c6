package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class BalanceClickListener2 implements View.OnClickListener {

	final JczqBqSpfBuyActivity activity;

	BalanceClickListener2(JczqBqSpfBuyActivity activity) {
		this.activity = activity;
	}

	/**
	 * Asks whether to clear the selected-match list only when at least one match is picked;
	 * otherwise shows a toast.
	 */
	@Override
	public final void onClick(View v) {
		if (AppConstants.listAp.size() > 0) {
			JczqBqSpfBuyActivity.showClearAllDialog(activity);
		} else {
			Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_nodataalerm));
		}
	}
}
