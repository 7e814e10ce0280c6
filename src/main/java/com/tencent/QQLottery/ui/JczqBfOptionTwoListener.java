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
        this.activity.checkedClearances[1] = isChecked;
        if (JczqBfBuyActivity.isWithinMaxBets(this.activity) || !isChecked) {
            this.activity.checkedClearances[1] = isChecked;
            JczqBfBuyActivity.toggleSelectedTitle(this.activity, this.activity.clearanceOptions[1]);
            this.activity.calculateBets();
            this.activity.refreshBottomView();
            return;
        }
        // A refused tick is reverted. setChecked(false) does not call this listener again; the
        // flag stays unset, so there is nothing to recalculate.
        this.activity.checkedClearances[1] = false;
        button.setChecked(false);
    }
}
