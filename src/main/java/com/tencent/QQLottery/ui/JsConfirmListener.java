/*
 * Completes a page's JavaScript alert: pressing the dialog button confirms the JsResult captured
 * in UserAgreeChromeClient.onJsAlert, so the page's waiting alert call returns.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmListener implements DialogInterface.OnClickListener {
    final UserAgreeChromeClient chromeClient;
    private final JsResult result;

    JsConfirmListener(UserAgreeChromeClient userAgreeChromeClient, JsResult jsResult) {
        this.chromeClient = userAgreeChromeClient;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.result.confirm();
    }
}
