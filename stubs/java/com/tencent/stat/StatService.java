package com.tencent.stat;

import android.content.Context;

import com.tencent.stat.common.StatMeta;

/**
 * A stand-in for the statistics SDK's service (the SDK is served by no registry): one per process,
 * holding the device and user record that every event carries.
 */
public final class StatService {
	private static StatService instance;
	private StatMeta meta;

	public static synchronized StatService getInstance(Context context) {
		if (instance == null) {
			instance = new StatService();
		}
		return instance;
	}

	public synchronized StatMeta getStatMeta(Context context) {
		if (meta == null) {
			meta = new StatMeta(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return meta;
	}
}
