/*
 * Turns a view action into a message for the activity's handler; the new Message carries what 0
 * and no obj.
 */
package com.tencent.QQLottery.ui;

import android.os.Message;

import com.tencent.QQLottery.view.ViewActionCallback;

final class HhBuyCallback implements ViewActionCallback {
    final JczqHhBuyActivity activity;

    HhBuyCallback(JczqHhBuyActivity jczqHhBuyActivity) {
        activity = jczqHhBuyActivity;
    }

    @Override
    public final void onViewAction() {
        activity.activityHandler.sendMessage(new Message());
    }
}
