/*
 * Countdown observer, notified on start, on each tick and on new period info.
 */
package com.tencent.QQLottery.model;

public abstract interface PeriodListener {
	public abstract void onStart();

	public abstract void onTick(int mill);

	public abstract void onUpdate(JsonDetail detail);
}
