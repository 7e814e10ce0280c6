/*
 * Keeps the fourth play checkbox of JczqBuyActivity in selectedFlags[3]. An allowed change
 * recounts the bets and refreshes the summary, and a refused tick is turned back off.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class CheckBoxListener3 implements CompoundButton.OnCheckedChangeListener {
    final JczqBuyActivity activity;

    CheckBoxListener3(JczqBuyActivity jczqBuyActivity) {
        this.activity = jczqBuyActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.activity.selectedFlags[3] = z;
        // The flag is stored before isSelectionAllowed runs, so the check judges the new state.
        // Unticking always passes and recounts.
        if (JczqBuyActivity.isSelectionAllowed(this.activity) || !z) {
            this.activity.selectedFlags[3] = z;
            JczqBuyActivity.updatePlayState(this.activity, this.activity.playNames[3]);
            this.activity.calculateBets();
            this.activity.updateBetSummary();
            return;
        }
        this.activity.selectedFlags[3] = false;
        // Undoes the tick without calling the listener again; the flag is unset, nothing to recount.
        compoundButton.setChecked(false);
    }
}
