/*
 * Shows a web page in a WebView, reading the page address and a type code from the launching
 * intent. The type code picks the title text and decides how the back key behaves. Network
 * addresses load directly, and addresses starting with a slash load as local files. Any other
 * address is only shown as a toast. Download, page and progress events go to helper objects built
 * with this activity.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.TopTitleView;

public class InfoConActivity extends BaseActivity {
    private WebView webView;
    private String url;
    private String webViewType;
    ProgressBar progressBar;
    private TopTitleView titleView;
    int progress = 0;

    Handler messageHandler = new InfoProgressHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.info_content);
        webViewType = getIntent().getStringExtra("webviewnum");
        url = getIntent().getStringExtra("infourl");
        progressBar = (ProgressBar) findViewById(R.id.progressBar_active);
        webView = (WebView) findViewById(R.id.webView);

        titleView = (TopTitleView) findViewById(R.id.webview_title);
        String type = webViewType;
        // Codes 0 to 3 each set a different title, and any other code sets no title here.
        if (type.equalsIgnoreCase("0")) {
            titleView.setTitle((String) getText(R.string.info_title));
        } else if (type.equalsIgnoreCase("1")) {
            titleView.setTitle((String) getText(R.string.active_con_title));
        } else if (type.equalsIgnoreCase("2")) {
            titleView.setTitle((String) getText(R.string.alixpay_wap_tips));
        } else if (type.equalsIgnoreCase("3")) {
            titleView.setTitle((String) getText(R.string.app_advice));
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // Local files may be loaded, but scripts in a file page cannot read other files or content
        // from other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        webView.requestFocus();
        if (URLUtil.isNetworkUrl(url)) {
            webView.loadUrl(url);
        } else {
            String temp = url;
            String tempString = temp.substring(0, 1);
            if (tempString.equals("/")) {
                webView.loadUrl("file://" + url);// 加载本地HTML

            } else {
                // A relative or unrecognised address is never loaded; its raw text is shown
                // instead.
                Tools.showToast(activity, url);
            }
        }

        webView.setDownloadListener(new WebDownloadListener(this, (byte) 0));

        webView.setWebViewClient(new InfoWebViewClient(this));

        webView.setWebChromeClient(new InfoChromeClient(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean wasEventHandled = false;
        // For type 2 the back key skips page history: it sets the shared AppConstants.flagA and
        // passes every key to the base handling.
        if (!(this.webViewType.equalsIgnoreCase("2"))) {
            // Other types consume Back to step back one page while history remains; once history
            // is empty, Back goes to the base activity.
            if (this.webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
                this.webView.goBack();
                wasEventHandled = true;
            } else {
                wasEventHandled = super.onKeyDown(keyCode, event);
            }
        } else {
            AppConstants.flagA = true;
            wasEventHandled = super.onKeyDown(keyCode, event);
        }

        return wasEventHandled;
    }
}
