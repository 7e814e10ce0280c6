package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class SubmitClickListener implements View.OnClickListener {

	final JczqBfBuyActivity activity;

	SubmitClickListener(JczqBfBuyActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the selected-match list only when at least one match is picked; otherwise shows a
	 * toast.
	 */
	@Override
	public final void onClick(View v) {
		if (AppConstants.listAp.size() > 0) {
			activity.showSelectedMatches();
		} else {
			Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_nodataalerm));
		}
	}
}
