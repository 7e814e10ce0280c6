package com.tencent.stat;

import android.content.Context;
import android.util.Log;

/**
 * A stand-in for the statistics SDK's reporting calls (the SDK is served by no registry): each
 * event is written to the log under the tag "stat" instead of being sent to a statistics server.
 */
public final class d {
	private static final String TAG = "stat";

	/** A custom event with one argument, such as ("choose_add", page tag). */
	public static void a(Context context, String event, String arg) {
		Log.i(TAG, "event " + event + " [" + arg + "] from " + context.getClass().getSimpleName());
	}

	/** The start of a timed custom event, such as ("bet_interface", "bd") before a bet request. */
	public static void b(Context context, String event, String arg) {
		Log.i(TAG, "begin " + event + " [" + arg + "] from " + context.getClass().getSimpleName());
	}

	/** A page came to the front (called from onResume). */
	public static void a(Context context) {
		Log.i(TAG, "page start " + context.getClass().getSimpleName() + " session " + a_2.session());
	}

	/** A page left the front (called from onPause). */
	public static void b(Context context) {
		Log.i(TAG, "page end " + context.getClass().getSimpleName() + " session " + a_2.session());
	}

	/** The record of one interface call. */
	public static void a(Context context, a_2 monitor) {
		Log.i(TAG, "monitor " + monitor + " from " + context.getClass().getSimpleName());
	}
}
