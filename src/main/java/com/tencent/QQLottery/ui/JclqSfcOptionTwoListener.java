package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class JclqSfcOptionTwoListener implements CompoundButton.OnCheckedChangeListener {
    final JclqSfcBuyActivity activity;

    JclqSfcOptionTwoListener(JclqSfcBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The flag is set first so access$2600 sees the new choice. Unticking always passes and
        // updates the totals.
        this.activity.selectedFlags[1] = isChecked;
        if (JclqSfcBuyActivity.access$2600(this.activity) || !isChecked) {
            this.activity.selectedFlags[1] = isChecked;
            JclqSfcBuyActivity.access$1700(this.activity, this.activity.guoguanOptions[1]);
            this.activity.recalculateTotals();
            this.activity.showSummary();
            return;
        }
        // A refused tick is reverted. setChecked(false) fires this listener again with false,
        // which recalculates.
        this.activity.selectedFlags[1] = false;
        button.setChecked(false);
    }
}
