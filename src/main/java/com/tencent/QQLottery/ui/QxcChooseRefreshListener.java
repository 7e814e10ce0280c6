/*
 * Click handler that calls the activity's initViews again. The refresh button therefore resets
 * whatever that method sets up.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class QxcChooseRefreshListener implements View.OnClickListener {
    final QxcChooseActivity qxcChooseActivity;

    QxcChooseRefreshListener(QxcChooseActivity qxcChooseActivity) {
        this.qxcChooseActivity = qxcChooseActivity;
    }

    @Override
    public final void onClick(View view) {
        this.qxcChooseActivity.initViews();
    }
}
