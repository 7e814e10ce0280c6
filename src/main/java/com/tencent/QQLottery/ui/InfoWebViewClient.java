package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class InfoWebViewClient extends WebViewClient {

	final InfoConActivity activity;

	InfoWebViewClient(InfoConActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean flag = false;
		if (url.startsWith("qqlottery")) {
			if (url.startsWith("qqlottery://qqlottery")) {
				activity.finish();
				int con = url.indexOf("con=");
				int ptr = url.indexOf("&playname=");
				int code;
				try {
					// The code is the text between "con=" and "&playname=". For example,
					// "...?con=3&playname=x" gives 3, which opens JczqChooseActivity. A missing
					// marker or non-numeric text throws, so the code falls back to 0 and the
					// default toast.
					code = Integer.parseInt(url.substring(con + "con=".length(), ptr));
				} catch (RuntimeException e) {
					code = 0;
				}
				// Codes 11, 18, 19 and any unlisted value show the "not supported" toast instead
				// of opening a screen.
				switch (code) {
				case 1:
					Tools.launchActivity(activity, SsqChooseActivity.class);
					break;

				case 2:
					Tools.launchActivity(activity, DltChooseActivity.class);
					break;

				case 3:
					Tools.launchActivity(activity, JczqChooseActivity.class);
					break;

				case 4:
					Tools.launchActivity(activity, JclqChooseActivity.class);
					break;

				case 5:
					Tools.launchActivity(activity, Gd11x5ChooseActivity.class);
					break;

				case 6:
					Tools.launchActivity(activity, K3ChooseActivity.class);
					break;

				case 7:
					Tools.launchActivity(activity, Fc3dChooseActivity.class);
					break;

				case 8:
					Tools.launchActivity(activity, Kl10fChooseActivity.class);
					break;

				case 9:
					Tools.launchActivity(activity, QxcChooseActivity.class);
					break;

				case 10:
					// Code 10 sets AppConstants.flagB before LotteryMainActivity is opened.
					AppConstants.flagB = true;
					Tools.launchActivity(activity, LotteryMainActivity.class);
					break;

				case 11:
					Tools.showToast(activity, "暂不支持!");
					break;

				case 12:
					Tools.launchActivity(activity, Pl3ChooseActivity.class);
					break;

				case 13:
					Tools.launchActivity(activity, Pl5ChooseActivity.class);
					break;
					
				case 14:
					Tools.launchActivity(activity, Jk3Activity.class);
					break;
					
				case 15:
					Tools.launchActivity(activity, SyydjChooseActivity.class);
					break;
			   
				case 16:
					Tools.launchActivity(activity, Dlc11x5ChooseActivity.class);
					break;
				
				case 17:
					Tools.launchActivity(activity, BdChooseActivity.class);
					break;
				
				case 18:
					Tools.showToast(activity, "暂不支持!");
					break;
					
				case 19:
					Tools.showToast(activity, "暂不支持!");
					break;
					
				case 20:
					Tools.launchActivity(activity, MyRechargeActivity.class);
					break;
					
				case 21:
					Tools.launchActivity(activity, ActiveCenterActivity.class);
					break;
				default:
					Tools.showToast(activity, "暂不支持!");
				}
			} else {
				// startActivity throws ActivityNotFoundException if no installed app handles this
				// URI.
				Intent it = new Intent("android.intent.action.VIEW",
						Uri.parse(url));
				activity.startActivity(it);
			}
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}
}
