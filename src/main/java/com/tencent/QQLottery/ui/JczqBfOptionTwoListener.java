package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class JczqBfOptionTwoListener implements CompoundButton.OnCheckedChangeListener {
    final JczqBfBuyActivity activity;

    JczqBfOptionTwoListener(JczqBfBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The flag is set first so access$2400 sees the new choice. Options are refreshed before
        // the totals are recalculated.
        this.activity.selectedFlags[1] = isChecked;
        if (JczqBfBuyActivity.access$2400(this.activity) || !isChecked) {
            this.activity.selectedFlags[1] = isChecked;
            JczqBfBuyActivity.access$1700(this.activity, this.activity.guoguanOptions[1]);
            this.activity.updateGuoguanOptions();
            this.activity.recalculateTotals();
            return;
        }
        // A refused tick is reverted. setChecked(false) fires this listener again with false,
        // which recalculates.
        this.activity.selectedFlags[1] = false;
        button.setChecked(false);
    }
}
