/*
 * Sets the activity's loading text to a fetching message, then asks the data manager to request
 * issue info again.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class Kl10fChooseRefreshListener implements View.OnClickListener {
    final Kl10fChooseActivity activity;

    Kl10fChooseRefreshListener(Kl10fChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.loadingText = "正在获取期号...";
        this.activity.lotteryDataManager.requestInfo();
    }
}
