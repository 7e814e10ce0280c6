/*
 * WebView chrome client for OuGuanInfoActivity that shows JavaScript alerts as native dialogs and
 * drives the load progress bar. Each progress update is stored on the activity and pushed to its
 * handler by a new ProgressRunnable2 thread.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class InfoWebChromeClient extends WebChromeClient {

	final OuGuanInfoActivity activity;

	InfoWebChromeClient(OuGuanInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// Returning true takes over the alert, so the OK button must confirm the JsResult through
		// JsConfirmListener2. Because the dialog is not cancelable, the page cannot be released
		// through back or outside taps.
		AlertDialog.Builder b2 = new AlertDialog.Builder(activity.activity)
				.setTitle("").setMessage(message)
				.setPositiveButton(android.R.string.ok, new JsConfirmListener2(this, result));

		b2.setCancelable(false);
		b2.create();
		b2.show();
		return true;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setVisibility(0);
		activity.progressBar.setProgress(0);
		activity.loadProgress = newProgress;
		new Thread(new ProgressRunnable2(this)).start();

	}

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
}
