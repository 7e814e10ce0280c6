package com.tencent.mm.sdk.openapi;

/**
 * A stand-in for the chat app sharing SDK's music object (the SDK is served by no registry): the
 * page of the music and the address of its data.
 */
public final class WXMusicObject implements WXMediaMessage.IMediaObject {
	public String musicUrl;
	public String musicDataUrl;

	@Override
	public boolean checkArgs() {
		return (musicUrl != null && musicUrl.length() > 0) || (musicDataUrl != null && musicDataUrl.length() > 0);
	}

	@Override
	public String describe() {
		return musicDataUrl != null && musicDataUrl.length() > 0 ? musicDataUrl : musicUrl;
	}
}
