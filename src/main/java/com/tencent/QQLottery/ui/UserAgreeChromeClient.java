/*
 * Chrome client for the user-agreement WebView. JavaScript alerts are shown as a native dialog
 * whose button confirms the JsResult. Each progress change resets the bar to 0, stores the new
 * progress in activity.loadCount and starts a ProgressRunnable thread, whose message lets
 * UserAgreeHandler apply loadCount to the bar.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class UserAgreeChromeClient extends WebChromeClient {
    final UserAgreeInfoActivity activity;

    UserAgreeChromeClient(UserAgreeInfoActivity userAgreeInfoActivity) {
        this.activity = userAgreeInfoActivity;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activity);
        builder.setTitle("");
        builder.setMessage(message);
        // The dialog's button confirms the result, which unblocks the page's alert call.
        builder.setPositiveButton(17039370, new JsConfirmListener(this, jsResult));
        // With cancel disabled, the dialog can be closed only through its button, so the JsResult
        // is not left pending.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Returning true tells the WebView the alert is handled here, so it shows no dialog of its
        // own.
        return true;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        this.activity.progressBar.setVisibility(0);
        this.activity.progressBar.setProgress(0);
        this.activity.loadCount = progress;
        // A new thread is started for every progress callback, and each one posts a separate
        // update.
        new Thread(new ProgressRunnable(this)).start();
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
    }
}
