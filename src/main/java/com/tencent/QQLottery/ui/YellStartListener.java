package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * Click listener that forwards each click to OuGuanYellActivity.togglePlayback and keeps no state
 * of its own.
 */
final class YellStartListener implements View.OnClickListener {

	final OuGuanYellActivity activity;

	YellStartListener(OuGuanYellActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.togglePlayback();
	}
}
