package com.tencent.mm.sdk.openapi;

import java.io.File;

/**
 * A stand-in for the chat app sharing SDK's image object (the SDK is served by no registry): an
 * image file on the device.
 */
public final class WXImageObject implements WXMediaMessage.IMediaObject {
	private String imagePath;

	public void setImagePath(String path) {
		imagePath = path;
	}

	String getImagePath() {
		return imagePath;
	}

	@Override
	public boolean checkArgs() {
		return imagePath != null && new File(imagePath).isFile();
	}

	@Override
	public String describe() {
		return imagePath;
	}
}
