package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

import com.tencent.QQLottery.util.Tools;

/**
 * Resets the multiple field to "1" when it is empty or not positive, then handles the message
 * normally.
 */
final class JczqBfInputHandler extends Handler {
    final JczqBfBuyActivity activity;

    JczqBfInputHandler(JczqBfBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String multiple = this.activity.multipleView.amountEdit.getText().toString().trim();
        // The short-circuit keeps parseInt away from empty text. Text that does not parse as an
        // int is treated like empty text.
        boolean valid;
        try {
            valid = Tools.isNotEmpty(multiple) && Integer.parseInt(multiple) > 0;
        } catch (NumberFormatException e) {
            valid = false;
        }
        if (!valid) {
            JczqBfBuyActivity.applyMinMultiple(this.activity, "1");
        }
        super.handleMessage(msg);
    }
}
