package com.tencent.stat.event;

import java.util.Map;

/**
 * A stand-in for the statistics SDK's custom event data (the SDK is served by no registry): the
 * event id, its arguments in order and its key/value properties.
 */
final class CustomData {
	String eventId;
	String[] args;
	Map properties;
}
