package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * Each click shows or hides the play popup through the activity's togglePlayPopup.
 */
final class SyydjChooseRefreshListener implements View.OnClickListener {
	final SyydjChooseActivity activity;

	SyydjChooseRefreshListener(SyydjChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SyydjChooseActivity.togglePlayPopup(activity);
	}
}
