/*
 * Click handler on the notice screen that starts a new NoticeListTask on each click, with the
 * loading state shown again.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class NoticeRefreshClickListener implements View.OnClickListener {
	final LotteryNoticeActivity activity;

    NoticeRefreshClickListener(LotteryNoticeActivity lotterynoticeactivity) {
        activity = lotterynoticeactivity;
    }

    @Override
    public final void onClick(View v) {
        (new NoticeListTask(activity, (byte) 0)).execute(new Void[0]);
    }
}
