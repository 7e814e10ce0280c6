package com.tencent.mm.sdk.openapi;

/**
 * A stand-in for the chat app sharing SDK's share request (the SDK is served by no registry).
 */
public final class SendMessageToWX {

	private SendMessageToWX() {
	}

	/** One share: scope 0 sends to a friend, 1 to the timeline. */
	public static final class Req {
		public String transaction;
		public WXMediaMessage message;
		public int scope;

		/** A request can be sent when it has a transaction and a complete message. */
		final boolean checkArgs() {
			return transaction != null && transaction.length() > 0 && message != null && message.checkArgs();
		}
	}
}
