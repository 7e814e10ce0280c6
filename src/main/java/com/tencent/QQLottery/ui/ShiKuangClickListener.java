/*
 * Retry listener for ShiKuangInfoTask. Each click starts a new task for the activity's current
 * matchId, because an executed AsyncTask cannot be reused.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class ShiKuangClickListener implements View.OnClickListener {

	final ShiKuangInfoTask owner;

	ShiKuangClickListener(ShiKuangInfoTask task) {
		this.owner = task;
	}

	@Override
	public final void onClick(View view) {
		new ShiKuangInfoTask(owner.activity, (byte) 0).execute(new String[] { owner.activity.matchId });
	}
}
