/*
 * Check listener for the first clearance option of JczqBfBuyActivity; it keeps
 * checkedClearances[0] in step with the box and refuses a tick that isWithinMaxBets rejects.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class JczqBfOptionOneListener implements CompoundButton.OnCheckedChangeListener {
    final JczqBfBuyActivity activity;

    JczqBfOptionOneListener(JczqBfBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Set before the check so that isWithinMaxBets judges the new choice; unticking always
        // passes and updates the title, bets and bottom view.
        this.activity.checkedClearances[0] = isChecked;
        if (JczqBfBuyActivity.isWithinMaxBets(this.activity) || !isChecked) {
            JczqBfBuyActivity.toggleSelectedTitle(this.activity, this.activity.clearanceOptions[0]);
            this.activity.calculateBets();
            this.activity.refreshBottomView();
            return;
        }
        // A refused tick is reverted without calling this listener again; nothing to recalculate.
        this.activity.checkedClearances[0] = false;
        button.setChecked(false);
    }
}
