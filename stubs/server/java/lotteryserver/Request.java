/*
 * Part of the lottery server replacement for running and testing the app here: one request of
 * the app (its parameters, session and time) as the handlers see it, and the reply shapes.
 */
package lotteryserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class Request {
	/** Answers one method from the server's state and the request's parameters. */
	interface Handler {
		Object handle(Request request);
	}

	final Store store;
	final Map<String, String> params;
	private final String sessionHeader;
	/** The time of the request in epoch seconds, the unit of every time in the replies. */
	final long now;
	/** The server's base URL (http://127.0.0.1:port/app) for addresses in replies. */
	final String baseUrl;

	Request(Store store, Map<String, String> params, String sessionHeader, String baseUrl) {
		this.store = store;
		this.params = params;
		this.sessionHeader = sessionHeader;
		this.baseUrl = baseUrl;
		now = System.currentTimeMillis() / 1000 + store.clockOffset;
		store.settle(now);
	}

	/** A parameter, or "" when it is missing. */
	String param(String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}

	/** The logged-in account: the sessionkey header, else the sessionkey parameter. */
	Store.Account account() {
		Store.Account account = store.session(sessionHeader);
		return account != null ? account : store.session(params.get("sessionkey"));
	}

	/** The code that the app's parsers read as "log in again", for a request without a valid session. */
	static Map<String, Object> loginAgain() {
		return error("-10", "登录已过期，请重新登录");
	}

	/** A JSON object of alternating keys and values, in that order. */
	static Map<String, Object> reply(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	/** The app's error shape: a "responcode" with its message. */
	static Map<String, Object> error(String code, String msg) {
		return reply("responcode", code, "msg", msg);
	}

	/** The raw body and its Content-Type, kept for a multipart upload (not read as a form). */
	byte[] body;
	String contentType;
}
