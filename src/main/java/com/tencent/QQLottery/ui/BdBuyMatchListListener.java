package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class BdBuyMatchListListener implements View.OnClickListener {

	final BdBuyActivity activity;

	BdBuyMatchListListener(BdBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The list opens only when the shared AppConstants.selectedMatches holds at least one
		// match. Otherwise a toast is shown.
		if (AppConstants.selectedMatches.size() > 0) {
			BdBuyActivity.showMatchList(activity);
		} else {
			Tools.showToast(activity.activity, activity.activity
					.getResources().getString(
							R.string.jczq_nodataalerm));
		}
	}
}
