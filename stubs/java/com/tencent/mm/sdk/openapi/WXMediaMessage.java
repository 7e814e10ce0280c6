package com.tencent.mm.sdk.openapi;

/**
 * A stand-in for the chat app sharing SDK's message (the SDK is served by no registry): a title,
 * a description, a thumbnail and the shared object (music or image).
 */
public final class WXMediaMessage {
	/** Thumbnails above this size are refused. */
	private static final int MAX_THUMB_BYTES = 32 * 1024;

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	/** What a message can carry. */
	public interface IMediaObject {
		/** Whether the object holds what it needs to be shared. */
		boolean checkArgs();

		/** The text that stands for the object in a plain text share. */
		String describe();
	}

	final boolean checkArgs() {
		if (thumbData != null && thumbData.length > MAX_THUMB_BYTES)
			return false;
		return mediaObject != null && mediaObject.checkArgs();
	}
}
