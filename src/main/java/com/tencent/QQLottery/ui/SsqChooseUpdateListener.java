package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * Each click calls the activity's initViews again, whatever the clicked view.
 */
final class SsqChooseUpdateListener implements View.OnClickListener {
	final SsqChooseActivity activity;

	SsqChooseUpdateListener(SsqChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.initViews();
	}
}
