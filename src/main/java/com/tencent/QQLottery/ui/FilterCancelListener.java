/*
 * Closes the filter popup without applying it. filterChanged is cleared before dismiss, so
 * FilterDismissListener takes its revert branch instead of saving.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class FilterCancelListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    FilterCancelListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The popup may not exist yet, in which case the tap does nothing.
        if (this.activity.filterPopup != null) {
            this.activity.filterChanged = false;
            this.activity.filterPopup.dismiss();
        }
    }
}
