package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * OK of the info page's JavaScript alert: confirming releases the page script waiting on it.
 */
final class InfoJsConfirmListener implements DialogInterface.OnClickListener {
	final InfoChromeClient owner;
	private final JsResult result;

	InfoJsConfirmListener(InfoChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
