/*
 * Opens the filter popup on a tap, or closes it if it is already showing, and centers it over the
 * ll_con view.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class FilterToggleListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    FilterToggleListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cleared first so that closing through this toggle reverts unconfirmed changes instead of
        // saving them.
        this.activity.filterChanged = false;
        if (this.activity.filterPopup == null) {
            return;
        }
        if (this.activity.filterPopup.isShowing()) {
            this.activity.filterPopup.dismiss();
        } else {
            // 17 is Gravity.CENTER. The adapter is notified after showing so the popup's list is
            // redrawn.
            this.activity.filterPopup.showAtLocation(this.activity.findViewById(R.id.ll_con), 17, 0, 0);
            this.activity.filterAdapter.notifyDataSetChanged();
        }
    }
}
