package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import com.tencent.stat.event.CustomEvent;
import com.tencent.stat.event.PageViewEvent;

/**
 * A stand-in for the statistics SDK's reporting calls (the SDK is served by no registry): custom
 * events and page views are built as the SDK's events (com.tencent.stat.event) and their JSON is
 * written to the log under the tag "stat" instead of being sent to a statistics server.
 */
public final class d {
	private static final String TAG = "stat";
	/** The page that came to the front last, its time, and the page before it (the referrer). */
	private static String currentPage;
	private static long pageStart;
	private static String referrer;

	/** The session the events belong to: its start time in seconds. */
	private static int sessionId() {
		return (int) (a_2.session() / 1000L);
	}

	/** A custom event with one argument, such as ("choose_add", page tag). */
	public static void a(Context context, String event, String arg) {
		CustomEvent customEvent = new CustomEvent(context, sessionId(), event);
		customEvent.setArgs(new String[] { arg });
		Log.i(TAG, customEvent.toJsonString());
	}

	/** The start of a timed custom event, such as ("bet_interface", "bd") before a bet request. */
	public static void b(Context context, String event, String arg) {
		Log.i(TAG, "begin " + event + " [" + arg + "] from " + context.getClass().getSimpleName());
	}

	/** A page came to the front (called from onResume). */
	public static synchronized void a(Context context) {
		currentPage = context.getClass().getName();
		pageStart = System.currentTimeMillis();
	}

	/** A page left the front (called from onPause): its page view, with the time it was shown. */
	public static synchronized void b(Context context) {
		Long duration = context.getClass().getName().equals(currentPage)
				? Long.valueOf((System.currentTimeMillis() - pageStart) / 1000L) : null;
		PageViewEvent pageView = new PageViewEvent(context, referrer, sessionId(), duration);
		Log.i(TAG, pageView.toJsonString());
		referrer = pageView.getPageId();
		currentPage = null;
	}

	/** The record of one interface call. */
	public static void a(Context context, a_2 monitor) {
		Log.i(TAG, "monitor " + monitor + " from " + context.getClass().getSimpleName());
	}
}
