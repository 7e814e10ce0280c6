/*
 * Sets the activity's status text to a loading message, then asks the data manager to request
 * issue info again.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class K3ChooseRefreshListener implements View.OnClickListener {
    final K3ChooseActivity activity;

    K3ChooseRefreshListener(K3ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.statusText = "正在获取期号...";
        this.activity.lotteryDataManager.requestInfo();
    }
}
