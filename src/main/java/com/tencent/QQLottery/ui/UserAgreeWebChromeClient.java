package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hooks the activity's WebView. JavaScript alerts are shown as a native dialog, and each progress
 * change stores the new percentage in loadCount and starts a UserAgreeProgressRunnable thread so
 * UserAgreeProgressHandler can draw it.
 */
final class UserAgreeWebChromeClient extends WebChromeClient {
	final UserAgreeInfoActivity activity;

	UserAgreeWebChromeClient(UserAgreeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder b = new AlertDialog.Builder(activity.activity);
		b.setTitle("");
		b.setMessage(message);
		b.setPositiveButton(android.R.string.ok, new JsAlertConfirmListener(this, result));
		// The dialog cannot be cancelled, so OK is the only way out, and OK confirms result; the
		// page waits on its alert until then.
		b.setCancelable(false);
		b.create();
		b.show();
		// Returning true tells the WebView this client handles the alert, so the WebView shows no
		// dialog of its own.
		return true;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setVisibility(View.VISIBLE);
		// The bar is reset to 0 here and later set to loadCount by the handler.
		activity.progressBar.setProgress(0);
		activity.loadCount = newProgress;
		new Thread(new UserAgreeProgressRunnable(this)).start();
	}

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
}
