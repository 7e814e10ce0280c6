/*
 * Reacts to the check box for option 5 on JclqBuyActivity by storing its state in selected[5]. A
 * new check is rejected when checkBetCountLimit fails; otherwise the listener toggles
 * playTypes[5], recomputes the totals and refreshes the bottom view.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class OptionToggleListener5 implements CompoundButton.OnCheckedChangeListener {
    final JclqBuyActivity activity;

    OptionToggleListener5(JclqBuyActivity activity2) {
        this.activity = activity2;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Written before the limit check, so any read of selected inside checkBetCountLimit sees
        // the new state.
        this.activity.selected[5] = isChecked;
        // Only a check can be rejected; unchecking always goes through.
        if (!JclqBuyActivity.checkBetCountLimit(this.activity) && isChecked) {
            this.activity.selected[5] = false;
            // Undone without calling this listener again; with the flag unset, nothing to recompute.
            buttonView.setChecked(false);
            return;
        }
        this.activity.selected[5] = isChecked;
        JclqBuyActivity.togglePassType(this.activity, this.activity.playTypes[5]);
        this.activity.calculateTotals();
        this.activity.updateBottomView();
    }
}
