/*
 * When the popup closes, applies the league filter if filterActive is set and otherwise calls
 * restoreFilterState, so whoever dismisses must set the flag first to choose the outcome.
 */
package com.tencent.QQLottery.ui;

import android.widget.PopupWindow;

final class JczqFilterDismissListener implements PopupWindow.OnDismissListener {
    final JczqChooseActivity activity;

    JczqFilterDismissListener(JczqChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        if (this.activity.filterActive) {
            JczqChooseActivity.applyFilter(this.activity);
        } else {
            JczqChooseActivity.restoreFilterState(this.activity);
        }
    }
}
