package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * Loads the activity list again; each click needs a new task, since an AsyncTask runs only once.
 */
final class ActiveRefreshClickListener implements View.OnClickListener {
	final ActiveCenterActivity activity;

	ActiveRefreshClickListener(ActiveCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		new ActiveListLoadTask(activity).execute(new Void[0]);
	}
}
