package com.tencent.stat.event;

/**
 * A stand-in for the statistics SDK's event kinds (the SDK is served by no registry); each event
 * sends its kind's code as "et".
 */
public enum EventType {
	PAGE_VIEW(1), SESSION_ENV(2), ERROR(3), CUSTOM(4), ADDITION(5);

	private final int code;

	EventType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
