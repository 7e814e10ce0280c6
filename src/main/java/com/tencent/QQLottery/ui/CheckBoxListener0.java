/*
 * Keeps the first play checkbox of JczqBuyActivity in selectedFlags[0]. An allowed change recounts
 * the bets and refreshes the summary, and a tick the activity refuses is reverted.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class CheckBoxListener0 implements CompoundButton.OnCheckedChangeListener {
    final JczqBuyActivity activity;

    CheckBoxListener0(JczqBuyActivity jczqBuyActivity) {
        this.activity = jczqBuyActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.activity.selectedFlags[0] = z;
        // isSelectionAllowed already sees the new flag, because it was stored first. An untick
        // always passes this test and goes on to the recount.
        if (JczqBuyActivity.isSelectionAllowed(this.activity) || !z) {
            JczqBuyActivity.updatePlayState(this.activity, this.activity.playNames[0]);
            this.activity.calculateBets();
            this.activity.updateBetSummary();
            return;
        }
        this.activity.selectedFlags[0] = false;
        // Undoes the tick without calling the listener again; the flag is unset, nothing to recount.
        compoundButton.setChecked(false);
    }
}
