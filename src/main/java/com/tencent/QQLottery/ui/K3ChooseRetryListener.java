/*
 * Sets the same loading status text as the refresh listener, then requests issue info through the
 * data manager.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class K3ChooseRetryListener implements View.OnClickListener {
    final K3ChooseActivity activity;

    K3ChooseRetryListener(K3ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.statusText = "正在获取期号...";
        this.activity.lotteryDataManager.requestInfo();
    }
}
