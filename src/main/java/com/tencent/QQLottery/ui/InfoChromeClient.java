/*
 * Handles browser events for InfoConActivity's WebView. A JavaScript alert becomes a native dialog
 * that cannot be cancelled, and its OK button hands the JsResult to InfoJsConfirmListener. Each
 * progress change shows the bar, resets it to 0 and stores the percentage in activity.progress. It
 * then starts a new thread that runs InfoProgressRunnable.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class InfoChromeClient extends WebChromeClient {

	final InfoConActivity activity;

	InfoChromeClient(InfoConActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder b = new AlertDialog.Builder(activity.activity);
		b.setTitle("");
		b.setMessage(message);
		b.setPositiveButton(android.R.string.ok, new InfoJsConfirmListener(this,
				result));
		b.setCancelable(false);
		b.create();
		b.show();
		// Returning true tells the WebView that the app shows the alert itself. The page waits
		// until the JsResult passed to the OK listener is confirmed or cancelled.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.progressBar.setProgress(0);
		activity.progress = newProgress;
		// A separate thread is started for every progress callback.
		new Thread(new InfoProgressRunnable(this)).start();
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

}
