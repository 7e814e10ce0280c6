/*
 * Turns a view action into an empty Message sent to the buy activity's updateHandler, so the work
 * runs later on that handler's thread.
 */
package com.tencent.QQLottery.ui;

import android.os.Message;

import com.tencent.QQLottery.view.ViewActionCallback;

final class JczqZjqRefreshListener
    implements ViewActionCallback
{
    final JczqZjqBuyActivity activity;

    JczqZjqRefreshListener(JczqZjqBuyActivity jczqzjqbuyactivity)
    {
        activity = jczqzjqbuyactivity;
    }

    @Override
    public final void onViewAction()
    {
        Message message = new Message();
        activity.updateHandler.sendMessage(message);
    }
}
