/*
 * Retry listener for OuPeiInfoTask. Each click starts a new task for the activity's current
 * matchId, because an executed AsyncTask cannot run again.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class OuPeiClickListener implements View.OnClickListener {

	final OuPeiInfoTask owner;

	OuPeiClickListener(OuPeiInfoTask task) {
		this.owner = task;
	}

	@Override
	public final void onClick(View view) {
		new OuPeiInfoTask(owner.activity, (byte) 0).execute(new String[] { owner.activity.matchId });
	}
}
