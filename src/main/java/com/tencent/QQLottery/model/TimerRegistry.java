/*
 * Keeps one PeriodicUpdater per name in a static map that every instance shares.
 */
package com.tencent.QQLottery.model;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class TimerRegistry {
	static Map timers = new HashMap();
	Context context;

	public TimerRegistry(Context context) {
		this.context = context;
	}

	/**
	 * Lookup only: it never creates an updater, so an unknown name gives null.
	 */
	public static PeriodicUpdater findTimer(String s) {
		return (PeriodicUpdater) timers.get(s);
	}

	/**
	 * The first request for a name creates and stores an updater with this instance's context;
	 * later calls from any instance return that same updater.
	 */
	public final PeriodicUpdater getTimer(String s) {
		PeriodicUpdater periodicupdater = (PeriodicUpdater) timers.get(s);
		if (periodicupdater == null) {
			periodicupdater = new PeriodicUpdater(context, s);
			timers.put(s, periodicupdater);
		}
		return periodicupdater;
	}

}
