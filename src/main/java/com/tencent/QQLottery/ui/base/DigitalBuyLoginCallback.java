/*
 * Callback for DigitalBuyBaseActivity: a return code of 0 passes the account and info to
 * saveLoginInfo, and any other code closes the progress dialog and opens the login screen with
 * request code 10.
 */
package com.tencent.QQLottery.ui.base;

import com.tencent.QQLottery.util.Tools;

final class DigitalBuyLoginCallback extends oicq.wlogin_sdk.request.j {
    final DigitalBuyBaseActivity activity;

    DigitalBuyLoginCallback(DigitalBuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(String account, oicq.wlogin_sdk.request.d info, int retcode) {
        if (retcode == 0) {
            this.activity.saveLoginInfo(account, info);
            return;
        }
        this.activity.progressDialog.dismiss();
        Tools.startLoginForResult(this.activity.activity, 10);
    }
}
