package com.tencent.mm.sdk.openapi;

/**
 * A stand-in for the chat app sharing SDK's entry point (the SDK is served by no registry): the
 * app registers itself, asks which API level the installed chat app supports and sends a share
 * request. Made by WXAPIFactory.
 */
public interface IWXAPI {

	/** Registers the app id; false when no chat app is installed. */
	boolean registerApp(String appId);

	/** The API level of the installed chat app, 0 when none is installed. */
	int getWXAppSupportAPI();

	/** Hands the share to the chat app; false when it was not sent. */
	boolean sendReq(SendMessageToWX.Req req);
}
