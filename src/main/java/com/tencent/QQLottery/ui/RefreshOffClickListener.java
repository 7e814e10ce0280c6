/*
 * Switches the activity's auto refresh off when tapped. RefreshOnClickListener is the counterpart
 * that passes true instead.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class RefreshOffClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    RefreshOffClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.setAutoRefresh(false);
    }
}
