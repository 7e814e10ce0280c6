/*
 * Shows the user agreement in a full-window WebView with JavaScript, file access and zoom enabled.
 * It loads Constants.userPactUrl only when that is a network address and shows a toast otherwise.
 * Page and progress callbacks go to custom clients, which receive this activity.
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
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

/**
 * 用户协议信息界面
 */
public class UserAgreeInfoActivity extends BaseActivity
{
	private WebView webView;
	ProgressBar progressBar;
	int loadCount = 0;
	Handler handler = new UserAgreeHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// 去掉窗口标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The no-title feature is requested before this call because Android rejects window
		// features once content is set.
		this.setContentView(R.layout.useragree_content);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		webView = (WebView) findViewById(R.id.webView);

		// 支持JavaScript、文件访问及缩放
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);

		// 具备接受按键事件
		webView.requestFocus();

		// 判断后加载URL对应的网页地址
		if (URLUtil.isNetworkUrl(Constants.userPactUrl))
		{
			webView.loadUrl(Constants.userPactUrl);
		}
		else
		{
			// An address that is not http or https, such as a file path, leaves the page blank;
			// the clients below are installed either way.
			CommonUtil.showToast(context, "不合法的地址");
		}

		// 定制的WebViewClient子类
		webView.setWebViewClient(new UserAgreeWebViewClient(this));
		// 定制的WebChromeClient子类
		webView.setWebChromeClient(new UserAgreeChromeClient(this));
	}

}
