package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class JclqSfcOptionThreeListener implements CompoundButton.OnCheckedChangeListener {
    final JclqSfcBuyActivity activity;

    JclqSfcOptionThreeListener(JclqSfcBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The flag is set first so checkBetLimit sees the new choice. Unticking always passes and
        // updates the totals.
        this.activity.selectedClearances[2] = isChecked;
        if (JclqSfcBuyActivity.checkBetLimit(this.activity) || !isChecked) {
            this.activity.selectedClearances[2] = isChecked;
            JclqSfcBuyActivity.toggleClearance(this.activity, this.activity.clearanceOptions[2]);
            this.activity.recalculateTotals();
            this.activity.showSummary();
            return;
        }
        // A refused tick is reverted. setChecked(false) does not call this listener again; the
        // flag stays unset, so there is nothing to recalculate.
        this.activity.selectedClearances[2] = false;
        button.setChecked(false);
    }
}
