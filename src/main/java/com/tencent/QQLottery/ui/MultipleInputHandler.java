package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

import com.tencent.QQLottery.util.Tools;

/**
 * Keeps the bet multiple valid when a message arrives. An empty or non-positive amount is reset to
 * "1" through applyMultipleText, and a valid one is left alone.
 */
final class MultipleInputHandler extends Handler {
    final JczqHhBuyActivity activity;

    MultipleInputHandler(JczqHhBuyActivity jczqHhBuyActivity) {
        activity = jczqHhBuyActivity;
    }

    public final void handleMessage(Message message) {
        String trim = activity.multipleView.amountEdit.getText().toString().trim();
        // parseInt runs only on non-empty text and throws on non-numeric input; for example "0"
        // becomes "1", while " 5 " is kept.
        if (!Tools.isNotEmpty(trim) || Integer.parseInt(trim) <= 0) {
            JczqHhBuyActivity.applyMultipleText(activity, "1");
        }
        super.handleMessage(message);
    }
}
