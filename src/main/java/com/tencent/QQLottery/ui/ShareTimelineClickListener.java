package com.tencent.QQLottery.ui;

import android.view.View;

final class ShareTimelineClickListener implements View.OnClickListener {

	final OuGuanYellActivity activity;

	ShareTimelineClickListener(OuGuanYellActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Delegates to shareImageToTimeline; this listener keeps no state.
		this.activity.shareImageToTimeline();
	}
}
