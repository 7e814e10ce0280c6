package com.tencent.QQLottery.ui;

import android.view.View;

final class YellRefreshListener implements View.OnClickListener {

	final OuGuanYellActivity activity;

	YellRefreshListener(OuGuanYellActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Delegates to startLottery; this listener keeps no state.
		this.activity.shareRecordToWx();
	}
}
