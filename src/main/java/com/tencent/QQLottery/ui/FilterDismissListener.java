/*
 * Runs when the filter popup closes and reads filterChanged, which the button that closed it set
 * just before dismiss, to decide between saving the new filter and restoring the popup's earlier
 * state.
 */
package com.tencent.QQLottery.ui;

import android.widget.PopupWindow;

final class FilterDismissListener implements PopupWindow.OnDismissListener {
    final LiveScoresZqAllActivity activity;

    FilterDismissListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        if (this.activity.filterChanged) {
            this.activity.savePreference();
        } else {
            this.activity.revertPopup();
        }
    }
}
