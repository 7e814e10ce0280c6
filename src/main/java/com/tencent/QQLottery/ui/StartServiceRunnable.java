/*
 * Runs on the thread of the handler it was posted to, after the splash delay. It reaches
 * InitActivity through the parent runnable, starts RemindMeService, opens LotteryMainActivity and
 * closes the splash activity.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;

import com.tencent.QQLottery.service.RemindMeService;
import com.tencent.QQLottery.util.Tools;

final class StartServiceRunnable implements Runnable {

	final SplashDelayRunnable parent;

	StartServiceRunnable(SplashDelayRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.startService(new Intent(parent.activity,
				RemindMeService.class));
		Tools.launchActivity(parent.activity, LotteryMainActivity.class);
		// Finishing after the launch removes InitActivity from the back stack, so Back does not
		// return to the splash.
		parent.activity.finish();
	}
}
