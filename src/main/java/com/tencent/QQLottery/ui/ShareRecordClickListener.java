package com.tencent.QQLottery.ui;

import android.view.View;

final class ShareRecordClickListener implements View.OnClickListener {

	final OuGuanYellActivity activity;

	ShareRecordClickListener(OuGuanYellActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Delegates to shareRecordToWx; this listener keeps no state.
		this.activity.shareRecordToWx();
	}
}
