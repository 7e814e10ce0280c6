/*
 * Posted 30000 ms into a retry cycle; state 2 makes the next ended-period result stop retrying.
 */
package com.tencent.QQLottery.model;

final class StateResetTask implements Runnable {

	final PeriodicUpdater owner;

	StateResetTask(PeriodicUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.state = 2;
	}
}
