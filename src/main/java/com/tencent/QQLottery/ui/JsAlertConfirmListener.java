/*
 * Pressing the alert dialog's button confirms the held JsResult, which lets the page's JavaScript
 * alert call return and the script carry on.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertConfirmListener implements DialogInterface.OnClickListener {
	final UserAgreeWebChromeClient owner;
	private final JsResult result;

	JsAlertConfirmListener(UserAgreeWebChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
