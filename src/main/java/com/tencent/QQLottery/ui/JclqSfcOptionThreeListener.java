package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class JclqSfcOptionThreeListener implements CompoundButton.OnCheckedChangeListener {
    final JclqSfcBuyActivity activity;

    JclqSfcOptionThreeListener(JclqSfcBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The flag is set first so access$2600 sees the new choice. Unticking always passes and
        // updates the totals.
        this.activity.selectedFlags[2] = isChecked;
        if (JclqSfcBuyActivity.access$2600(this.activity) || !isChecked) {
            this.activity.selectedFlags[2] = isChecked;
            JclqSfcBuyActivity.access$1700(this.activity, this.activity.guoguanOptions[2]);
            this.activity.recalculateTotals();
            this.activity.showSummary();
            return;
        }
        // A refused tick is reverted. setChecked(false) fires this listener again with false,
        // which recalculates.
        this.activity.selectedFlags[2] = false;
        button.setChecked(false);
    }
}
