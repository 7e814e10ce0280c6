package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * Loads the match analysis again after the first load found no network.
 */
final class OuGuanRetryListener implements View.OnClickListener {
	final OuGuanActivity activity;

	OuGuanRetryListener(OuGuanActivity ouGuanActivity) {
		this.activity = ouGuanActivity;
	}

	@Override
	public final void onClick(View view) {
		new GameInitTask(activity, (byte) 0).execute();
	}
}
