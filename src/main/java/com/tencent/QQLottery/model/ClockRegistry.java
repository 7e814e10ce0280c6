/*
 * Keeps one PeriodTimer per lottery name in a static map shared by all registry instances; obtain
 * creates a missing timer with this registry's context, while find returns null for unknown names.
 */
package com.tencent.QQLottery.model;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ClockRegistry {
	Context context;
	static Map timers = new HashMap();

	public ClockRegistry(Context context) {
		this.context = context;
	}

	public static PeriodTimer find(String name) {
		return (PeriodTimer) timers.get(name);
	}

	public final PeriodTimer obtain(String name) {
		PeriodTimer timer = (PeriodTimer) timers.get(name);
		if (timer == null) {
			timer = new PeriodTimer(this.context, name);
			timers.put(name, timer);
		}
		return timer;
	}
}
