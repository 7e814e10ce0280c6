/*
 * WebView client for OuGuanInfoActivity that keeps link navigation inside the same WebView; its
 * page start and finish callbacks only defer to the base class.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InfoWebViewClient2 extends WebViewClient {

	final OuGuanInfoActivity activity;

	InfoWebViewClient2(OuGuanInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps the navigation in this WebView.
		view.loadUrl(url);

		return true;
	}
}
