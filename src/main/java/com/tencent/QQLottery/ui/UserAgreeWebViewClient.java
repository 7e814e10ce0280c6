/*
 * Keeps link navigation inside the agreement WebView. The page start and finish callbacks only
 * defer to the default behaviour.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UserAgreeWebViewClient extends WebViewClient {
    final UserAgreeInfoActivity activity;

    UserAgreeWebViewClient(UserAgreeInfoActivity userAgreeInfoActivity) {
        this.activity = userAgreeInfoActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loading the URL in the same view and returning true stops the platform from handing the
        // link to another app.
        webView.loadUrl(url);
        return true;
    }
}
