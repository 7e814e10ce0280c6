/*
 * Makes an API that checks each share request, reports it as not sent when the chat app's package
 * is missing, and otherwise starts a plain ACTION_SEND text or image share to that package;
 * getWXAppSupportAPI gives that package's versionCode, or 0 when the package is absent.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.io.File;

/**
 * A stand-in for the chat app sharing SDK's factory (the SDK is served by no registry). The API it
 * makes checks each share locally, reports it as not sent when no chat app is installed, and
 * otherwise hands it to the installed chat app as a plain system share.
 */
public final class WXAPIFactory {
	static final String CHAT_PACKAGE = "com.tencent.mm";

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new LocalApi(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId);
	}

	private static final class LocalApi implements IWXAPI {
		private static final String TAG = "share";
		private final Context context;
		private String appId;

		LocalApi(Context context, String appId) {
			this.context = context;
			this.appId = appId;
		}

		private PackageInfo chatApp() {
			try {
				return context.getPackageManager().getPackageInfo(CHAT_PACKAGE, 0);
			} catch (PackageManager.NameNotFoundException e) {
				return null;
			}
		}

		@Override
		public boolean registerApp(String appId) {
			this.appId = appId;
			return chatApp() != null;
		}

		@Override
		public int getWXAppSupportAPI() {
			PackageInfo info = chatApp();
			return info == null ? 0 : info.versionCode;
		}

		@Override
		public boolean sendReq(SendMessageToWX.Req req) {
			if (req == null || !req.checkArgs()) {
				Log.i(TAG, "share not sent: incomplete request");
				return false;
			}
			if (chatApp() == null) {
				Log.i(TAG, "share " + req.transaction + " not sent: no chat app installed");
				return false;
			}
			WXMediaMessage message = req.message;
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setPackage(CHAT_PACKAGE);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(Intent.EXTRA_SUBJECT, message.title);
			StringBuilder text = new StringBuilder();
			if (message.description != null)
				text.append(message.description).append(' ');
			text.append(message.mediaObject.describe());
			intent.putExtra(Intent.EXTRA_TEXT, text.toString());
			intent.setType("text/plain");
			if (message.mediaObject instanceof WXImageObject) {
				intent.setType("image/*");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(((WXImageObject) message.mediaObject).getImagePath())));
			}
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Log.i(TAG, "share " + req.transaction + " not sent: the chat app takes no shares");
				return false;
			} catch (RuntimeException e) {
				Log.i(TAG, "share " + req.transaction + " not sent: " + e);
				return false;
			}
			Log.i(TAG, "share " + req.transaction + " handed to the chat app (app id " + appId + ", scope " + req.scope + ")");
			return true;
		}
	}
}
