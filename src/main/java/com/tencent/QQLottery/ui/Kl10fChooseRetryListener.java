/*
 * Sets the same loading text as the refresh listener, then requests issue info through the data
 * manager.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class Kl10fChooseRetryListener implements View.OnClickListener {
    final Kl10fChooseActivity activity;

    Kl10fChooseRetryListener(Kl10fChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.loadingText = "正在获取期号...";
        this.activity.lotteryDataManager.requestInfo();
    }
}
