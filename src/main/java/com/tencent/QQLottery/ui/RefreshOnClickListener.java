/*
 * Switches the activity's auto refresh on when tapped. RefreshOffClickListener is the counterpart
 * that passes false instead.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class RefreshOnClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    RefreshOnClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.setAutoRefresh(true);
    }
}
