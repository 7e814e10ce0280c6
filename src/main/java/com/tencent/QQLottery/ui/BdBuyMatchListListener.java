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
		// The list opens only when the shared AppConstants.listAr holds at least one
		// match. Otherwise a toast is shown.
		if (AppConstants.listAr.size() > 0) {
			BdBuyActivity.access$3000(activity);
		} else {
			Tools.showToast(activity.activity, activity.activity
					.getResources().getString(
							R.string.jczq_nodataalerm));
		}
	}
}
