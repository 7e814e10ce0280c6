/*
 * Reacts to the check box for option 6 on JclqBuyActivity by storing its state in selected[6]. A
 * new check is rejected when checkBetCountLimit fails; otherwise the listener toggles
 * playTypes[6], recomputes the totals and refreshes the bottom view.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class OptionToggleListener6 implements CompoundButton.OnCheckedChangeListener {
    final JclqBuyActivity activity;

    OptionToggleListener6(JclqBuyActivity activity2) {
        this.activity = activity2;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Written before the limit check, so any read of selected inside checkBetCountLimit sees
        // the new state.
        this.activity.selected[6] = isChecked;
        // Only a check can be rejected; unchecking always goes through.
        if (!JclqBuyActivity.checkBetCountLimit(this.activity) && isChecked) {
            this.activity.selected[6] = false;
            // Undone without calling this listener again; with the flag unset, nothing to recompute.
            buttonView.setChecked(false);
            return;
        }
        this.activity.selected[6] = isChecked;
        JclqBuyActivity.togglePassType(this.activity, this.activity.playTypes[6]);
        this.activity.calculateTotals();
        this.activity.updateBottomView();
    }
}
