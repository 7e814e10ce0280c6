package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class ConfirmClickListener implements View.OnClickListener {

	final JclqHhBuyActivity activity;

	ConfirmClickListener(JclqHhBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// showClearDialog runs only with at least one selected match; otherwise a toast is shown.
		if (AppConstants.listAq.size() > 0) {
			JclqHhBuyActivity.showClearDialog(activity);
		} else {
			Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_nodataalerm));
		}
	}
}
