package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class JczqBfOptionOneListener implements CompoundButton.OnCheckedChangeListener {
    final JczqBfBuyActivity activity;

    JczqBfOptionOneListener(JczqBfBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The flag is set first so access$2400 sees it. Options are refreshed before the totals
        // are recalculated.
        this.activity.selectedFlags[0] = isChecked;
        if (JczqBfBuyActivity.access$2400(this.activity) || !isChecked) {
            JczqBfBuyActivity.access$1700(this.activity, this.activity.guoguanOptions[0]);
            this.activity.updateGuoguanOptions();
            this.activity.recalculateTotals();
            return;
        }
        // A refused tick is reverted. setChecked(false) re-enters with false and recalculates.
        this.activity.selectedFlags[0] = false;
        button.setChecked(false);
    }
}
