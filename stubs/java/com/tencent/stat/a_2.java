package com.tencent.stat;

/**
 * A stand-in for the statistics SDK's record of one interface call (the SDK is served by no
 * registry): the interface name, the time it took, the call's own status code and the result type
 * (0 success, 1 failure, 2 rejected), handed to d.a(Context, a_2); and the statistics session
 * that the app starts at launch (c, q).
 */
public final class a_2 {
	/** Start time of the current statistics session, 0 before the first one. */
	private static long sessionStart;
	/** Number of app launches reported in this process. */
	private static int launches;

	private final String name;
	private long millis;
	private int returnCode;
	private int resultType;

	public a_2(String name) {
		this.name = name;
	}

	/** Time the call took, in milliseconds. */
	public final void a(long millis) {
		this.millis = millis;
	}

	/** The status code the call ended with. */
	public final void b(int returnCode) {
		this.returnCode = returnCode;
	}

	/** Result type: 0 success, 1 failure, 2 rejected. */
	public final void a(int resultType) {
		this.resultType = resultType;
	}

	/** The interface name given to the constructor. */
	public final String h() {
		return name;
	}

	/** Starts a new statistics session (the splash screen calls this at app start). */
	public static void c() {
		sessionStart = System.currentTimeMillis();
	}

	/** Reports one app launch in the current session. */
	public static void q() {
		launches++;
		android.util.Log.i("stat", "launch " + launches + " session " + session());
	}

	/** The current session's start time, as the log shows it. */
	static long session() {
		return sessionStart;
	}

	@Override
	public final String toString() {
		return name + " " + millis + "ms code=" + returnCode + " result=" + resultType;
	}
}
