/*
 * Handler that, on any message, reads the multiple typed into the amount field and resets the
 * bottom hint to "1" when the text is blank or not above zero.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

import com.tencent.QQLottery.util.Tools;

final class AmountInputHandler extends Handler {

    final JclqHhBuyActivity activity;

    AmountInputHandler(JclqHhBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Blank text short-circuits the check below, so parseInt only sees non-empty text.
        String sTimeStr = activity.multipleView.amountEdit.getText().toString().trim();

        // An empty or non-positive multiple makes it pass "1" to applyBottomHint.
        if (!Tools.isNotEmpty(sTimeStr) || Integer.parseInt(sTimeStr) <= 0) {
            JclqHhBuyActivity.applyBottomHint(activity, "1");
        }
        super.handleMessage(msg);
    }
}
