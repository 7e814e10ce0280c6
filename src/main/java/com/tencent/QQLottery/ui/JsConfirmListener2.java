/*
 * OK-button listener for the alert dialog built by InfoWebChromeClient. Confirming the held
 * JsResult lets the page's JavaScript alert call return.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmListener2 implements DialogInterface.OnClickListener {

	final InfoWebChromeClient owner;

	JsConfirmListener2(InfoWebChromeClient progresschromeclient, JsResult jsresult) {
		this.owner = progresschromeclient;
		result = jsresult;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}

	private final JsResult result;
}
