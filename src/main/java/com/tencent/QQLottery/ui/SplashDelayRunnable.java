/*
 * Waits 3000 ms, then posts StartServiceRunnable to the activity's handler; an interrupt or other
 * exception skips the post.
 */
package com.tencent.QQLottery.ui;

final class SplashDelayRunnable implements Runnable {
	
	final InitActivity activity;
	
	SplashDelayRunnable(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// Blocks the calling thread, so this must not run on the UI thread.
			Thread.sleep(3000L);
			activity.handler.post(new StartServiceRunnable(this));
		} catch (Exception e) {

		}
	}
}
