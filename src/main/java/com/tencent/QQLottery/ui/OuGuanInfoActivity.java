/*
 * Shows the page at AppConstants.partyActivityUrl in a full-window WebView with JavaScript, file
 * access and zoom enabled. Progress comes through the handler and the two clients set on the
 * WebView. A value that is not a network URL is not loaded; a toast is shown instead.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

public class OuGuanInfoActivity extends BaseActivity {
	/**
	 * Last load progress value; starts at 0.
	 */
	int loadProgress = 0;

	Handler handler = new InfoProgressHandler2(this);

	private WebView webView;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window feature requests after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.ouguan_info);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		
		webView = (WebView)findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);

		webView.requestFocus();
		// Only http or https addresses are loaded.
		if (URLUtil.isNetworkUrl(AppConstants.partyActivityUrl)) {
			webView.loadUrl(AppConstants.partyActivityUrl);
		} else {
			Tools.showToast(activity, "不合法的地址");
		}

		// The clients are set after loadUrl and before this method returns.
		webView.setWebViewClient(new InfoWebViewClient2(this));
		webView.setWebChromeClient(new InfoWebChromeClient(this));

	}
}
