/*
 * Marks a timer's retry window as expired by setting its missState to 2.
 */
package com.tencent.QQLottery.model;

final class ResetMissTask implements Runnable {
	final PeriodTimer timer;

	ResetMissTask(PeriodTimer timer) {
		this.timer = timer;
	}

	@Override
	public final void run() {
		this.timer.missState = 2;
	}
}
