/*
 * Applies the filter chosen in the popup when the activity judges it valid; otherwise it shows an
 * error toast and leaves the popup open.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;

final class FilterConfirmListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    FilterConfirmListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.activity.isFilterValid()) {
            // Set before dismiss so that the dismiss handler saves the preference rather than
            // reverting the popup.
            this.activity.filterChanged = true;
            this.activity.filterPopup.dismiss();
            this.activity.refreshMatchList();
            return;
        }
        Tools.showToast(this.activity.activity, this.activity.getString(R.string.bd_filter_error));
    }
}
