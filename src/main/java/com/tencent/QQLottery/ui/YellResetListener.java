package com.tencent.QQLottery.ui;

import android.view.View;

final class YellResetListener implements View.OnClickListener {

	final OuGuanYellActivity activity;

	YellResetListener(OuGuanYellActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Delegates to resetRecord; this listener keeps no state.
		this.activity.shareImageToTimeline();
	}
}
